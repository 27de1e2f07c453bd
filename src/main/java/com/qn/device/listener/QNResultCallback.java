package com.qn.device.listener;

/**
 * 结果回调
 */
public interface QNResultCallback {
    /**
     * 结果回调
     * 
     * @param code 结果编号
     * @param message 结果描述
     */
    void onResult(int code, String message);
}
