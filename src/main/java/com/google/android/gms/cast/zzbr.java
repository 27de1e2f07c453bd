/*
 * Callback holding a handler and a long. It casts the result to Status, which throws
 * ClassCastException for any other type. When j2 returns false, it forwards the long and the
 * status's b to p on the handler's this$0.b.
 */
package com.google.android.gms.cast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class zzbr implements ResultCallback {
  public final long a;
  public final RemoteMediaPlayer.zza b;

  public zzbr(RemoteMediaPlayer.zza requestResultHandler, long j) {
    this.b = requestResultHandler;
    this.a = j;
  }

  @Override
  public final void a(@NonNull Result result) {
    Status status = (Status) result;
    if (!status.j2()) {
      this.b.this$0.b.p(this.a, status.b);
    }
  }
}
