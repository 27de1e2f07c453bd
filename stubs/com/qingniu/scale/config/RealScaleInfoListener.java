// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.config;

/** Told about the scale's own information as the SDK reads it. */
public interface RealScaleInfoListener {
}
