// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
// The vendor's decoder of a broadcasting scale's advertisement is not served here: decode() reads nothing, so a
// broadcast scale's weight is never known. Fields whose meaning the callers don't show keep the callers' names.
package com.qingniu.scale.model;

/** What a broadcasting scale advertised: the reading, its unit and whether the measurement is complete. */
public class BaseBroadcastData {
    public double weight;
    public int measureCode;
    public int resistanceValue;
    public boolean chargeMeasureType;
    public int unit;
    public boolean X1;
    public boolean Z1;
    public boolean a2;

    /** The advertisement of a scale of this broadcast type, decoded; null when it can't be. */
    public static BaseBroadcastData decode(byte[] scanRecord, int broadcastType) {
        return null;
    }
}
