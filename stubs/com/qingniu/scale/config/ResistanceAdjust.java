// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.config;

/** Adjusts the resistance values that a scale measured. */
public interface ResistanceAdjust {
}
