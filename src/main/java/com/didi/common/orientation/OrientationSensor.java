/*
 * Runs one shared orientation source that fans compass readings out to OrientationListener
 * objects. The OrientationEventListener callback records how the device is rotated, and the
 * TYPE_ORIENTATION sensor supplies azimuth, pitch and roll. The first addListener starts both;
 * emptying the list through removeListener, or calling stop, shuts them down. Each reading is
 * filtered, smoothed and rotated for landscape before every non-null listener gets it.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class OrientationSensor extends OrientationEventListener implements SensorEventListener {

    private static OrientationSensor instance;
    /**
     * Holds no duplicates; going from 0 to 1 entry starts the inputs, and going back to 0 stops
     * them.
     */
    private List<OrientationListener> listeners = new ArrayList<OrientationListener>();


    public static OrientationSensor getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationSensor(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Previous output azimuth, starting at 0; a first reading more than 30 degrees from 0 is
     * therefore not delivered and only sets this value.
     */
    private float lastValue;
    /**
     * Latest device rotation in degrees, 0 until the first valid onOrientationChanged.
     */
    private int lastOrientation;
    private Context context = null;

    private OrientationSensor(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    public void stop() {
        listeners.clear();
        try {
            disable();
            SensorManager sensorManager = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
            List<Sensor> orientationSensors = sensorManager
                    .getSensorList(Sensor.TYPE_ORIENTATION);
            if (!orientationSensors.isEmpty()) {
                sensorManager.unregisterListener(this);
            }
        } catch (Exception e) {
            //其他未知情况
        }
        context = null;
        // A stopped sensor has no context left; the next getInstance builds a working one.
        instance = null;
    }

    public void addListener(OrientationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);

            //若前面没有，则第一次添加需要主动开始
            if (listeners.size() == 1) {
                try {
                    enable();
                    SensorManager sensorManager = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> orientationSensors = sensorManager
                            .getSensorList(Sensor.TYPE_ORIENTATION);
                    // Only the first orientation sensor is used; without one, just the rotation
                    // callback runs and no azimuth is delivered.
                    if (!orientationSensors.isEmpty()) {
                        Sensor orientationSensor = orientationSensors.get(0);
                        sensorManager.registerListener(this, orientationSensor,
                                SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception e) {
                    //其他未知情况
                }
            }
        }
    }

    public void removeListener(OrientationListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);

            //若已经没有监听者，则主动关闭sensor
            if (listeners.isEmpty()) {
                try {
                    disable();
                    SensorManager sensorManager = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> orientationSensors = sensorManager
                            .getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!orientationSensors.isEmpty()) {
                        sensorManager.unregisterListener(this);
                    }
                } catch (Exception e) {
                    //其他未知情况
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_ORIENTATION) {


            float azimuth = event.values[0];
            float pitch = event.values[1];
            float roll = event.values[2];

            if (azimuth == 0.0f) {
                return;  //0为奇怪的值
            }

            // A jump over 30 degrees becomes the new baseline without being delivered. Example:
            // with last at 100, a reading of 200 is stored and dropped, and a following 190 then
            // gives (190 + 200) / 2 = 195. Crossing north, such as 355 after 5, counts as such a
            // jump.
            if (Math.abs(lastValue - azimuth) > 30) {
                lastValue = azimuth;
                return;
            }

            // 指南针防抖处理
            azimuth = (azimuth + lastValue) / 2;
            // Storing the average makes each output half the new reading plus half the previous
            // output: 100 then 110 gives 105.
            lastValue = azimuth;

            //横屏时按设备方向修正方位角
            boolean isLandSpace = false;
            try {
                // If the configuration cannot be read, for example with context null, portrait is
                // assumed and no correction applies.
                isLandSpace = (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            } catch (Exception e1) {
            }

            int orentation = lastOrientation;
            try {
                if (isLandSpace) {
                    // Rotation in (45,135] adds 270, (135,225] adds 180, (225,315] adds 90, and
                    // anything else leaves the azimuth as is. Example: rotation 90 and azimuth 100
                    // give (100 + 270) % 360 = 10.
                    if (orentation > 45 && orentation <= 135) {
                        azimuth = (azimuth + 270) % 360;
                    } else if (orentation > 135 && orentation <= 225) {
                        azimuth = (azimuth + 180) % 360;
                    } else if (orentation > 225 && orentation <= 315) {
                        azimuth = (azimuth + 90) % 360;
                    }
                }
                // A copy is iterated so listeners can add or remove themselves inside
                // onOrientation without disturbing the loop.
                List<OrientationListener> listenerList = new ArrayList<OrientationListener>();
                listenerList.addAll(listeners);
                for (OrientationListener listener : listenerList) {
                    if (listener == null) {// listener为null时跳过
                        continue;
                    }
                    listener.onOrientation(azimuth, pitch, roll);
                }
            } catch (OutOfMemoryError e) {
            }catch (ArrayIndexOutOfBoundsException e){
            }

        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Negative values such as ORIENTATION_UNKNOWN, reported when the device lies flat, are
        // skipped so the last real rotation is kept.
        if (orientation >= 0) {
            this.lastOrientation = orientation;
        }
    }

    /**
     * Accuracy changes are ignored; readings are used at any accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
