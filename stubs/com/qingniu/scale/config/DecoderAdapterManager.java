// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.config;

/** Holds the listener of the scale's own information (one per process); null until one is set. */
public class DecoderAdapterManager {
    public RealScaleInfoListener realScaleInfoListener;

    public static class SingletonHolder {
        public static final DecoderAdapterManager instance = new DecoderAdapterManager();
    }
}
