// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.model;

import java.io.Serializable;
import java.util.Date;

/** A user stored on a multi-user scale, as the scale reports it with a stored reading (gender 1 is male). */
public class BleUser implements Serializable {
    public int userIndex;
    public int gender;
    public String userName;
    public int height;
    public Date birthday;
    public int athleteType;
    public double clothesWeight;
    public int clientId;
    public IndicateConfig indicateConfig;
}
