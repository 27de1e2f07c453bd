/*
 * Declares a final subclass of zzbo that adds no members of its own.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzbo;

public final class zzal extends zzbo {
}
