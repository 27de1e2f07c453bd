/*
 * Holds one QNConfig reference; the nested holder creates a shared instance.
 */
package app.device;

import com.qn.device.out.QNConfig;

public class DeviceConfig {
    public QNConfig config;

    public DeviceConfig() {
    }

    public static class SingletonHolder {
        public static DeviceConfig instance = new DeviceConfig();
    }
}
