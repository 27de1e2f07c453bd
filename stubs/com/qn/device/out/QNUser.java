// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.out;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

import java.util.Date;

/** The person a scale measures; the body metrics are worked out from these values. */
public class QNUser {
    public String userId;
    public int height;
    /** "male" or "female". */
    public String gender;
    public Date birthDay;
    public int athleteType;
    public UserShape userShape;
    public UserGoal userGoal;
    public double clothesWeight;
    /** The user's slot on a multi-user scale. */
    public int index;
    public int secret;
    public QNIndicateConfig indicateConfig;

    public void setProfile(String userId, int height, String gender, Date birthDay, int athleteType,
                           UserShape userShape, UserGoal userGoal, double clothesWeight, int index,
                           int secret, QNIndicateConfig indicateConfig) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthDay = birthDay;
        this.athleteType = athleteType;
        this.userShape = userShape;
        this.userGoal = userGoal;
        this.clothesWeight = clothesWeight;
        this.index = index;
        this.secret = secret;
        this.indicateConfig = indicateConfig;
    }

    @Override
    public String toString() {
        return "QNUser{userId='" + userId + "', height=" + height + ", gender='" + gender + "', birthDay=" + birthDay
                + ", athleteType=" + athleteType + ", userShape=" + userShape + ", userGoal=" + userGoal
                + ", clothesWeight=" + clothesWeight + ", index=" + index + "}";
    }
}
