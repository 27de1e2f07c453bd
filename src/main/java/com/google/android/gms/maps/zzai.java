/*
 * Declares a final subclass of zzbk that adds no members of its own.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzbk;

public final class zzai extends zzbk {
}
