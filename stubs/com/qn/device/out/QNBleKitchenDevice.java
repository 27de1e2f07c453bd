// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.out;

/** A kitchen scale found by a scan. */
public class QNBleKitchenDevice {
    public String mac;
    public String name;
    public String modelId;
    public String bluetoothName;
}
