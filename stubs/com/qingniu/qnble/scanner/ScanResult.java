// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.qnble.scanner;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/** A Bluetooth LE advertisement that the SDK's scan found: the device, its signal strength and what it advertised. */
public class ScanResult implements Parcelable {
    public BluetoothDevice device;
    public ScanRecord scanRecord;
    public int rssi;

    /** What a device advertised: its local name, the raw advertisement and the manufacturer data by company id. */
    public static class ScanRecord {
        public String deviceName;
        public byte[] bytes;
        public SparseArray<byte[]> manufacturerData;
    }

    public ScanResult(BluetoothDevice device, ScanRecord scanRecord, int rssi) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
    }

    public String getMac() {
        return device.getAddress();
    }

    /** The name the device advertised. */
    public String getLocalName() {
        return scanRecord.deviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeInt(rssi);
        dest.writeString(scanRecord.deviceName);
        dest.writeByteArray(scanRecord.bytes);
        dest.writeSparseArray((SparseArray<Object>) (SparseArray<?>) scanRecord.manufacturerData);
    }

    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        @SuppressWarnings("unchecked")
        public ScanResult createFromParcel(Parcel in) {
            BluetoothDevice device = in.readParcelable(BluetoothDevice.class.getClassLoader());
            int rssi = in.readInt();
            ScanRecord record = new ScanRecord();
            record.deviceName = in.readString();
            record.bytes = in.createByteArray();
            record.manufacturerData = (SparseArray<byte[]>) (SparseArray<?>) in.readSparseArray(null);
            return new ScanResult(device, record, rssi);
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };
}
