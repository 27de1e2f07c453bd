// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.out;

/** One body metric of a reading: its type code, name (e.g. "body fat rate"), unit code and value. */
public class QNScaleItemData {
    public int type;
    public String name;
    public int unit;
    public double value;
}
