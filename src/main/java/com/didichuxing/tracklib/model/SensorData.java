package com.didichuxing.tracklib.model;

/**
 * A sensor reading and when it was taken.
 */
public class SensorData extends TimestampedData {
    private final double[] data;

    public SensorData(long timeStamp, double... data) {
        super(timeStamp);
        this.data = data;
    }

    public double[] getData() {
        return data;
    }
}
