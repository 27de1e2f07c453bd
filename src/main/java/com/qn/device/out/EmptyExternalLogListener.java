package com.qn.device.out;

import com.qingniu.qnble.utils.QNExternalLogListener;

/**
 * 外部日志监听器空实现
 */
public class EmptyExternalLogListener implements QNExternalLogListener {
}
