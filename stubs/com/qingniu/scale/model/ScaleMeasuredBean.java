// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A reading that the scale sent, with the scale's user of it when userFlag is 1. */
public class ScaleMeasuredBean implements Parcelable {
    public BleScaleData scaleData;
    public int userFlag;
    public BleUser user;

    public ScaleMeasuredBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(scaleData);
        dest.writeInt(userFlag);
        dest.writeSerializable(user);
    }

    public static final Creator<ScaleMeasuredBean> CREATOR = new Creator<ScaleMeasuredBean>() {
        @Override
        public ScaleMeasuredBean createFromParcel(Parcel in) {
            ScaleMeasuredBean bean = new ScaleMeasuredBean();
            bean.scaleData = (BleScaleData) in.readSerializable();
            bean.userFlag = in.readInt();
            bean.user = (BleUser) in.readSerializable();
            return bean;
        }

        @Override
        public ScaleMeasuredBean[] newArray(int size) {
            return new ScaleMeasuredBean[size];
        }
    };
}
