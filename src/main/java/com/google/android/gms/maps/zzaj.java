/*
 * Declares a final subclass of zzbi that adds no members of its own.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzbi;

public final class zzaj extends zzbi {
}
