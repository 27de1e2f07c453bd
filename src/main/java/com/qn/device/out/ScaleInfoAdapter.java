/*
 * Implements RealScaleInfoListener without declaring any members of its own.
 */
package com.qn.device.out;

import com.qingniu.scale.config.RealScaleInfoListener;

public class ScaleInfoAdapter implements RealScaleInfoListener {
}
