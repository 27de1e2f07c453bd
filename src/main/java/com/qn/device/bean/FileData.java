/*
 * Holds a configuration record as public mutable fields: app-wide defaults at the top level, plus
 * a list of per-model entries that can each test single bits of their own index bitmask. Both
 * classes override toString to print every field, and the models list prints through each entry's
 * own toString.
 */
package com.qn.device.bean;

import java.util.List;

public class FileData {
    public String appId;
    public int serverType;
    public String packageNameArray;
    public int connectOther;
    public String defaultModel;
    public int defaultMethod;
    public long defaultIndexFlag;
    public int defaultAddedFlag;
    public long updateTimeStamp;
    public int physiqueFlag;
    public List<ModelsBean> models;

    @Override
    public String toString() {
        return "FileData{" +
                "appId='" + appId + '\'' +
                ", serverType=" + serverType +
                ", packageNameArray='" + packageNameArray + '\'' +
                ", connectOther=" + connectOther +
                ", defaultModel='" + defaultModel + '\'' +
                ", defaultMethod=" + defaultMethod +
                ", defaultIndexFlag=" + defaultIndexFlag +
                ", defaultAddedFlag=" + defaultAddedFlag +
                ", updateTimeStamp=" + updateTimeStamp +
                ", physiqueFlag=" + physiqueFlag +
                ", models=" + models +
                '}';
    }

    public static class ModelsBean {
        public String model;
        public int method;
        public String internalModel;
        public long bodyIndexFlag;
        public int addedIndexFlag;

        /**
         * 判断 bodyIndexFlag 的第 Index 位是否为1。
         */
        public boolean isBodyIndexFlagSet(int Index) {
            // The shift binds tighter than &, so this is (bodyIndexFlag >> Index) & 1. For
            // bodyIndexFlag 5 (binary 101), Index 2 gives 1 and returns true, while Index 1 gives
            // 0 and returns false. Java uses only the low six bits of a long shift count, so Index
            // 64 tests bit 0.
            return 1 == (int) (bodyIndexFlag >> Index & 1L);
        }

        @Override
        public String toString() {
            return "ModelsBean{" +
                    "model='" + model + '\'' +
                    ", method=" + method +
                    ", internalModel='" + internalModel + '\'' +
                    ", bodyIndexFlag=" + bodyIndexFlag +
                    ", addedIndexFlag=" + addedIndexFlag +
                    '}';
        }
    }
}
