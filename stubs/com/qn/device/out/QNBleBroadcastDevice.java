// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.out;

/** A broadcast-only scale found by a scan, with the weight it advertised. */
public class QNBleBroadcastDevice {
    public String mac;
    public String name;
    public String modeId;
    public String bluetoothName;
    public int rssi;
    public Boolean supportUnitChange;
    public int unit;
    public double weight;
    public boolean isComplete;
    public int measureCode;
    public int resistanceValue;
}
