/*
 * Nested Holder builds one shared InstanceHolder when Holder is first initialized.
 */
package com.qn.device.out;

public class InstanceHolder {
    public static class Holder {
        public static InstanceHolder INSTANCE = new InstanceHolder();
    }

    public InstanceHolder() {
    }
}
