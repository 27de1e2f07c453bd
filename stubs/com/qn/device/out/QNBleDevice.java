// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.out;

/** A scale found by a scan: its MAC address, advertised name, model id and scale type. */
public class QNBleDevice {
    public String mac;
    public String name;
    public String modelId;
    public String bluetoothName;
    public int deviceType;
}
