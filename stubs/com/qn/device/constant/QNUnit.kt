// A stand-in for the QN scale SDK (com.qn.device, Qingniu), which no repository serves here.
package com.qn.device.constant

/** Marker for the SDK's weight-unit handling; the project's QNBleApi implements it and reads no member of it. */
interface QNUnit
