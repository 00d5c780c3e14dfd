/*
 * Static helpers shared across the tracker, in three groups. Null-tolerant checks on collections,
 * queues and timestamps. Android device-state queries (screen, keyguard, Bluetooth, audio routing,
 * SharedPreferences) that mostly return false when a service or permission is missing. Small
 * numeric and byte utilities such as array statistics, hex decoding, stream reading and in-memory
 * zip compression. The methods keep no shared state; each works only on its arguments, the clock
 * and system services.
 */
package com.didichuxing.tracklib.util;

import android.Manifest;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.didichuxing.tracklib.component.http.ServerTime;
import com.didichuxing.tracklib.fortyonerrwxdazg.AppConstants;
import com.didichuxing.tracklib.model.SensorData;
import com.didichuxing.tracklib.model.TimestampedData;
import com.peltelin.driver.util.SystemServiceUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class TrackUtils {

    /**
     * Log tag for messages written by compressZip.
     */
    private static final String TAG = "Utils";

    private static final String[] KNOWN_PACKAGES = new String[]{
            "com.example.trackdemo",
            "com.example.gsui",
            "com.example.driver",
            "com.example.psnger"
    };

    public static boolean isEmpty(final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(final Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    /**
     * 移除超时的数据
     */
    public static void removeExpired(Queue<? extends TimestampedData> queue, long expireTime) {
        // Only the head is tested, and the loop stops at the first item that has not expired. An
        // expired item sitting behind a fresh one is kept, so this relies on the queue being in
        // time order.
        if (!isEmpty(queue)) {
            while (true) {
                TimestampedData data = queue.peek();
                if (data == null || !data.isExpire(expireTime)) {
                    break;
                }
                queue.poll();
            }
        }
    }

    /**
     * Interleaves the first two values of each SensorData into one array, for example three
     * readings give [a0, a1, b0, b1, c0, c1]. A null or empty list returns null, not an empty
     * array.
     */
    public static double[] flatten(List<SensorData> sensorDataList) {
        if (!isEmpty(sensorDataList)) {
            double[] data = new double[sensorDataList.size() * 2];
            for (int i = 0; i < sensorDataList.size(); i++) {
                SensorData sensorData = sensorDataList.get(i);
                data[i * 2] = sensorData.getData()[0];
                data[i * 2 + 1] = sensorData.getData()[1];
            }
            return data;
        }
        return null;
    }

    /**
     * A non-positive interval counts as already elapsed. Example: start 1000, interval 500, now
     * 1600 gives 600 >= 500, so true.
     */
    public static boolean isElapsed(long startTime, long interval) {
        long endTime = System.currentTimeMillis();
        return interval <= 0 || (endTime - startTime) >= interval;
    }

    /**
     * 屏幕是否点亮
     */
    public static boolean isScreenOn(Context context) {
        // A null context, or a missing PowerManager, reports the screen as off.
        if (context == null) {
            return false;
        }

        boolean result = false;
        PowerManager powerManager =
                (PowerManager) SystemServiceUtil.getSystemService(context, Context.POWER_SERVICE);
        if (powerManager != null) {
            // From API 21 isInteractive is used; older devices fall back to isScreenOn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 21 及以上使用 isInteractive 方法判断
                result = powerManager.isInteractive();
            } else {
                result = powerManager.isScreenOn();
            }
        }
        return result;
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager keyguardManager =
                (KeyguardManager) SystemServiceUtil.getSystemService(context, Context.KEYGUARD_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return keyguardManager.isKeyguardLocked();
        } else {
            return keyguardManager.inKeyguardRestrictedInputMode();
        }
    }

    /**
     * 获取 SP 的 Editor 实例
     */
    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        // Each call returns a new Editor, and changes take effect only when the caller calls apply
        // or commit on it.
        return getPrefs(context).edit();
    }

    /**
     * 获取 SP 实例
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(AppConstants.PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    public static boolean hasSensorFlag(com.didichuxing.tracklib.model.TrackRequest req) {
        // Tests the single bit 0x20 (32) in the request flags; other bits do not affect the
        // result.
        return (req.getFlags() & 0x20) == 0x20;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Each pair of hex characters becomes one byte, high nibble first. Example: "1f" gives (1 <<
     * 4) + 15 = 31. Empty or null input returns null.
     */
    public static byte[] hexToBytes(String str) {
        byte[] v = null;
        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            v = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                int b = Character.digit(str.charAt(i), 16);
                b = (b << 4) + Character.digit(str.charAt(i + 1), 16);
                v[i / 2] = (byte) b;
            }
        }
        return v;
    }

    /**
     * buf is the caller's scratch buffer, and its size sets how many bytes each read takes. The
     * input stream is closed after end of stream is reached. A null stream returns null.
     */
    public static byte[] readFully(InputStream inputStream, byte[] buf) throws IOException {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (; ; ) {
            int n = inputStream.read(buf);
            if (n == -1) {
                break;
            }
            baos.write(buf, 0, n);
        }
        closeQuietly(inputStream);
        return baos.toByteArray();
    }

    /**
     * 蓝牙耳机是否连接（耳机类型）
     */
    public static boolean isBluetoothHeadsetConnected(Context context) {
        // The checks short-circuit: no adapter, or a missing permission, returns false before the
        // headset profile state is queried.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter != null && hasRequiredPermissions(context)
                && mBluetoothAdapter.getProfileConnectionState(
                BluetoothHeadset.HEADSET) ==
                BluetoothHeadset.STATE_CONNECTED;
    }

    public static boolean hasRequiredPermissions(Context context) {
        // Below API 23 runtime permissions do not apply, so this returns true without a check.
        // From API 23 it needs a non-null context and both the coarse-location and Bluetooth
        // permissions.
        return !isAtLeastMarshmallow() || (context != null
                && context.checkSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(
                Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED);
    }

    private static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 蓝牙 A2DP 音频是否开启
     */
    public static boolean isBluetoothA2dpOn(Context context) {
        // Any exception from the audio service lookup or query is caught and reported as off; the
        // same pattern repeats in the two methods below.
        boolean isOn = false;
        try {
            AudioManager am =
                    (AudioManager) SystemServiceUtil.getSystemService(context, Context.AUDIO_SERVICE);
            if (am != null) {
                isOn = am.isBluetoothA2dpOn();
            }
        } catch (Exception e) {
            isOn = false;
        }
        return isOn;
    }

    /**
     * 有线耳机是否连接（耳机类型）
     */
    public static boolean isWiredHeadsetOn(Context context) {
        boolean isOn = false;
        try {
            AudioManager am =
                    (AudioManager) SystemServiceUtil.getSystemService(context, Context.AUDIO_SERVICE);
            if (am != null) {
                isOn = am.isWiredHeadsetOn();
            }
        } catch (Exception e) {
            isOn = false;
        }
        return isOn;
    }

    /**
     * 是否开启扬声器免提
     */
    public static boolean isSpeakerphoneOn(Context context) {
        boolean isOn = false;
        try {
            AudioManager am =
                    (AudioManager) SystemServiceUtil.getSystemService(context, Context.AUDIO_SERVICE);
            if (am != null) {
                isOn = am.isSpeakerphoneOn();
            }
        } catch (Exception e) {
            isOn = false;
        }
        return isOn;
    }

    /**
     * 当前拿的 timestamp 是否过期或间隔 greater than one day
     */
    public static boolean isOlderThanOneDay(long curTime) {
        // Uses server time, not the device clock. 60 * 24 * 60 * 1000 is 86,400,000 ms, one day. A
        // timestamp of 0 or below is never treated as old.
        return curTime > 0 && (ServerTime.currentTimeMillis() - curTime) >= 60L * 24 * 60 * 1000;
    }


    /**
     * is the given value older than {@code thresholdInMillis} millis?
     */
    public static boolean isOlderThan(TimestampedData data, long thresholdInMillis) {
        // Unlike isOlderThanOneDay, this compares against the device clock, and a null data
        // returns false.
        return data != null && (System.currentTimeMillis() - data.getTimeStamp()) >= thresholdInMillis;
    }

    public static double maxAdjacentDiff(double[] a) {
        // Returns the largest absolute gap between neighbours, for example [1, 4, 2] gives gaps 3
        // and 2, so 3. Fewer than two elements gives 0.
        if (a.length < 2) {
            return 0.0D;
        } else {
            double max = 0.0D;

            for (int i = 0; i < a.length - 1; ++i) {
                max = Math.max(max, Math.abs(a[i] - a[i + 1]));
            }

            return max;
        }
    }

    public static double max(double[] a) {
        // A null or empty array returns 0.0. Otherwise the result starts from a[0], so
        // all-negative input still gives its true maximum.
        double max = 0.0D;
        if (a != null && a.length > 0) {
            max = a[0];
            double[] values = a;
            int length = a.length;

            for (int i = 0; i < length; ++i) {
                double v = values[i];
                max = Math.max(max, v);
            }
        }

        return max;
    }

    public static double min(double[] a) {
        // Mirrors max: null or empty gives 0.0, and otherwise it starts from a[0].
        double min = 0.0D;
        if (a != null && a.length > 0) {
            min = a[0];
            double[] values = a;
            int length = a.length;

            for (int i = 0; i < length; ++i) {
                double v = values[i];
                min = Math.min(min, v);
            }
        }

        return min;
    }

    public static double mean(double[] a) {
        double mean = 0.0D;
        // Null or empty input returns 0.0 instead of dividing by zero.
        if (a != null && a.length > 0) {
            double sum = 0.0D;
            double[] values = a;
            int length = a.length;

            for (int i = 0; i < length; ++i) {
                double v = values[i];
                sum += v;
            }

            mean = sum / (double) a.length;
        }

        return mean;
    }

    /**
     * 压缩 zip
     */
    public static byte[] compressZip(byte[] originalBytes, String entryName) {
        if (originalBytes == null) return null;
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        // The BufferedOutputStream holds bytes until the zip stream is closed. close() also writes
        // the archive's trailing directory, so toByteArray must run after close.
        ZipOutputStream zipOutputStream = new ZipOutputStream(
                new BufferedOutputStream(byteOutputStream));
        ByteArrayInputStream byteInputStream = new ByteArrayInputStream(originalBytes);
        try {
            zipOutputStream.putNextEntry(new ZipEntry(entryName));
            int temp = 0;
            byte[] b = new byte[1024];
            // Copies in 1024-byte chunks into the single entry named entryName.
            while ((temp = byteInputStream.read(b)) != -1) {
                zipOutputStream.write(b, 0, temp);
            }
            zipOutputStream.closeEntry();
            zipOutputStream.close();
        } catch (IOException e) {
            // ignore
        }
        byte[] compressedBytes = byteOutputStream.toByteArray();
        Lg.i(TAG, "[compressZip] original size: " + originalBytes.length + " compressed size: "
                + compressedBytes.length);
        return compressedBytes;//压缩后的流存储在byteOutputStream中
    }

    public static boolean alwaysTrue() {
        return true;
    }

    public static boolean isInfinite(double a) {
        // NaN is neither infinity, so it returns false here.
        return Double.NEGATIVE_INFINITY == a || Double.POSITIVE_INFINITY == a;
    }

    public static boolean alwaysFalse() {
        return false;
    }

    public static long toMillis(double timeInSec) {
        // Casting to long truncates toward zero. Example: 1.2345 s gives 1234.5, which becomes
        // 1234 ms.
        return (long) (timeInSec * 1000L);
    }

    public static boolean alwaysTrueStub() {
        return true;
    }

}
