// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
// Fields whose meaning the SDK's scan receiver doesn't show keep the names it sets them under.
package com.qn.device.out;

/** A scale found by a scan: its MAC address, names, model, signal strength and what its advertisement tells. */
public class QNBleDevice {
    public String mac;
    public String name;
    public String modelId;
    public String bluetoothName;
    public int rssi;
    public int deviceType;
    /** The model's method in the SDK's model list. */
    public int method;
    /** 100 body scale, 120 broadcasting, 130 and 170 kitchen, 140 WSP, 160 height scale. */
    public int scaleCategory;
    public int maxUserCount;
    public int registeredUserCount;
    public boolean eightElectrodes;
    public boolean supportDeviceInfo;
    public boolean fixedModel;
    public boolean supportBow;
    public boolean T1;
    public boolean U1;
    public boolean V1;
    public boolean W1;
    public boolean f2;
}
