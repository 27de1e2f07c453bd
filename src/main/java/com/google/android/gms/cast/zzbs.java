/*
 * Result that only carries the given Status, which h returns unchanged.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

public final class zzbs implements RemoteMediaPlayer.MediaChannelResult {
  public final Status a;

  public zzbs(Status status2) {
    this.a = status2;
  }

  @Override
  public final Status h() {
    return this.a;
  }
}
