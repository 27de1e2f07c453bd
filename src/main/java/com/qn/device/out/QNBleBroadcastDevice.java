/*
 * Holds one scale found by its broadcast rather than by a connection: identity fields come from a
 * scan result, and the reading fields (unit, weight, completion, measure code, resistance) carry
 * its measurement. updateFromScanResult fills the identity from a ScanResult and the model table
 * in ModelConfigStore. The class is Parcelable, with a field order fixed by writeToParcel and the
 * Parcel constructor.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import app.StringBuilderUtils;
import app.scale.util.ModelConfigStore;
import app.format.StringBuilderCharAppender;
import util.text.TextAppender;

import com.qingniu.qnble.scanner.ScanResult;
import com.qingniu.scale.utils.ScaleBleUtils;
import com.qn.device.bean.FileData;

/**
 * 离线广播设备信息
 */
public class QNBleBroadcastDevice implements Parcelable {
    public String mac;
    public String name;
    public String modeId;
    public String bluetoothName;
    public int rssi;

    /**
     * Sets mac and mode id from the scan, looks up the display name in ModelConfigStore's model
     * table by that mode id, and takes the device's Bluetooth name, falling back to the scan
     * record's name when it is null. The reading fields are left untouched.
     */
    public final void updateFromScanResult(ScanResult result, boolean supportUnit) {
        this.mac = result.getMac();
        String deviceType = ScaleBleUtils.getModeId(result);
        this.modeId = deviceType;
        FileData.ModelsBean modelInfo = ModelConfigStore.findModelByCode(deviceType);
        this.name = modelInfo.model;
        String name = result.device.getName();
        if (name == null) {
            name = result.scanRecord.deviceName;
        }
        this.bluetoothName = name;
        this.rssi = result.rssi;
        this.supportUnitChange = supportUnit;
    }

    /**
     * A Boolean, so it stays null until updateFromScanResult sets it; writeValue and readValue
     * carry that null through a parcel.
     */
    public Boolean supportUnitChange;
    public int unit;
    public double weight;
    public boolean isComplete;
    public int measureCode;
    public int resistanceValue;

    public QNBleBroadcastDevice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side needs the
     * same change on the other.
     */
    public QNBleBroadcastDevice(Parcel in) {
        mac = in.readString();
        name = in.readString();
        modeId = in.readString();
        bluetoothName = in.readString();
        rssi = in.readInt();
        supportUnitChange = (Boolean) in.readValue(Boolean.class.getClassLoader());
        unit = in.readInt();
        weight = in.readDouble();
        // isComplete travels as one byte, 1 for true and 0 for false.
        isComplete = in.readByte() != 0;
        measureCode = in.readInt();
    }
    public static final Creator<QNBleBroadcastDevice> CREATOR = new Creator<QNBleBroadcastDevice>() {
        @Override
        public QNBleBroadcastDevice createFromParcel(Parcel in) {
            return new QNBleBroadcastDevice(in);
        }

        @Override
        public QNBleBroadcastDevice[] newArray(int size) {
            return new QNBleBroadcastDevice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(name);
        dest.writeString(modeId);
        dest.writeString(bluetoothName);
        dest.writeInt(rssi);
        dest.writeValue(supportUnitChange);
        dest.writeInt(unit);
        dest.writeDouble(weight);
        dest.writeByte((byte) (isComplete ? 1 : 0));
        dest.writeInt(measureCode);
    }

    /**
     * Lists the fields in declaration order, ending with resistanceValue and a closing brace.
     */
    @Override
    public String toString() {
        final StringBuilder sb = StringBuilderUtils.startBuilder("QNBleBroadcastDevice{, mac='");
        StringBuilderCharAppender.appendWithChar(sb, mac, '\'', ", name='");
        StringBuilderCharAppender.appendWithChar(sb, name, '\'', ", modeId='");
        StringBuilderCharAppender.appendWithChar(sb, modeId, '\'', ", bluetoothName='");
        StringBuilderCharAppender.appendWithChar(sb, bluetoothName, '\'', ", RSSI=");
        return TextAppender.appendPair(sb.append(rssi).append(", supportUnitChange=").append(supportUnitChange)
                .append(", unit=").append(unit).append(", weight=").append(weight)
                .append(", isComplete=").append(isComplete).append(", measureCode=").append(measureCode)
                .append(", resistanceValue="), resistanceValue, '}');
    }
}
