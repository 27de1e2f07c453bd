// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.model;

import java.io.Serializable;

/** Which values a scale's display shows for a user. */
public class IndicateConfig implements Serializable {
    public boolean showUserName;
    public boolean showBmi;
    public boolean showBone;
    public boolean showFat;
    public boolean showMuscle;
    public boolean showWater;
    public boolean showHeartRate;
    public boolean showWeather;
    public boolean weightExtend;
    public boolean showVoice;
}
