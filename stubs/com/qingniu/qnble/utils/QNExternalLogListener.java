// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.qnble.utils;

/** Receives the SDK's log lines outside the SDK. */
public interface QNExternalLogListener {
}
