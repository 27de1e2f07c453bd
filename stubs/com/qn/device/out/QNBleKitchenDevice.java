// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
// Fields whose meaning the SDK's scan receiver doesn't show keep the names it sets them under.
package com.qn.device.out;

/** A kitchen scale found by a scan, with the weight it advertised. */
public class QNBleKitchenDevice {
    public String mac;
    public String name;
    public String modelId;
    public int rssi;
    public int unit;
    public double weight;
    public boolean newDevice;
    public boolean U1;
    public boolean V1;
    public boolean W1;
}
