// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.out;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A finished reading of the scale for [user]: the weight in kg and all body metrics. */
public class QNScaleData {
    public QNUser user;
    public Date measureTime;
    public double weight;
    public double height;
    public int heightMode;
    public int resistance50;
    public int resistance500;
    /** The resistances for the vendor's server, encrypted by the SDK. */
    public String encryptedData;
    public List<QNScaleItemData> allItems = new ArrayList<>();
}
