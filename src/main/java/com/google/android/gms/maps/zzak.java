/*
 * Declares a final subclass of zzbm that adds no members of its own.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzbm;

public final class zzak extends zzbm {
}
