/*
 * Keeps model settings in static fields and a shared models list; findModelByCode returns the
 * first entry whose internalModel equals the code, otherwise a fresh default built from the static
 * fields and not added to the list.
 */
package app.scale.util;

import com.qingniu.qnble.utils.QNLogUtils;
import com.qn.device.bean.FileData;

import java.util.ArrayList;
import java.util.List;

public class ModelConfigStore {
    public static String deviceName = "Scale";
    public static int modelType = 4;
    public static long updateTime = 7L;
    public static int flagValue = 0;
    public static long lastSyncTime = 0L;
    public static String cachedModelName;
    public static int cachedModelId;

    public static String appId;
    public static int connectOther;

    public static final List<FileData.ModelsBean> models = new ArrayList<>();

    public static FileData.ModelsBean createDefaultModel() {
        FileData.ModelsBean bean = new FileData.ModelsBean();
        // Copies the static values at call time: updateTime becomes bodyIndexFlag, modelType
        // becomes method.
        bean.model = deviceName;
        bean.bodyIndexFlag = updateTime;
        bean.internalModel = "0000";
        bean.method = modelType;
        bean.addedIndexFlag = flagValue;
        return bean;
    }

    public static FileData.ModelsBean findModelByCode(String code) {
        for (FileData.ModelsBean m : models) {
            if (m.internalModel.equals(code)) {
                int level = QNLogUtils.logLevel;
                return m;
            }
        }
        return ModelConfigStore.createDefaultModel();
    }
}
