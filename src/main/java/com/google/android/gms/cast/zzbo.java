/*
 * Subclass of RemoteMediaPlayer.zzb adding no members; all behaviour is inherited.
 */
package com.google.android.gms.cast;

public final class zzbo extends RemoteMediaPlayer.zzb {
}
