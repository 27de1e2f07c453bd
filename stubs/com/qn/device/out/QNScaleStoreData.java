// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.out;

import java.util.Date;

/** A reading the scale stored while no phone was connected. */
public class QNScaleStoreData {
    public QNUser user;
    public String mac;
    public Date measureTime;
    public double weight;
    public int heartRate;
    public int resistance50;
    public int resistance500;
    public int resistanceLH20;
    public boolean userSet;
}
