/*
 * Implements zzdp around one RemoteMediaPlayer. The no-argument methods b through e read the
 * player and RemoteMediaPlayer.d and null-check the player. The method a and the array-taking
 * methods f through j have empty bodies.
 */
package com.google.android.gms.cast;

import com.google.android.gms.internal.cast.zzdp;

import java.util.Objects;

public final class zzav implements zzdp {
  /**
   * Set once in the constructor. Each of b through e throws NullPointerException if it was null.
   */
  public final RemoteMediaPlayer a;

  public zzav(RemoteMediaPlayer remoteMediaPlayer) {
    this.a = remoteMediaPlayer;
  }

  @Override
  public final void a() {
  }

  @Override
  public final void b() {
    RemoteMediaPlayer remoteMediaPlayer = this.a;
    int i = RemoteMediaPlayer.d;
    Objects.requireNonNull(remoteMediaPlayer);
  }

  @Override
  public final void c() {
    RemoteMediaPlayer remoteMediaPlayer = this.a;
    int i = RemoteMediaPlayer.d;
    Objects.requireNonNull(remoteMediaPlayer);
  }

  @Override
  public final void d() {
    RemoteMediaPlayer remoteMediaPlayer = this.a;
    int i = RemoteMediaPlayer.d;
    Objects.requireNonNull(remoteMediaPlayer);
  }

  @Override
  public final void e() {
    RemoteMediaPlayer remoteMediaPlayer = this.a;
    int i = RemoteMediaPlayer.d;
    Objects.requireNonNull(remoteMediaPlayer);
  }

  /**
   * Empty body: the int arrays and item arrays passed to f through j are ignored.
   */
  @Override
  public final void f(int[] iArr, int i) {
  }

  @Override
  public final void g(int[] iArr) {
  }

  @Override
  public final void h(int[] iArr) {
  }

  @Override
  public final void i(int[] iArr) {
  }

  @Override
  public final void j(MediaQueueItem[] mediaQueueItemArr) {
  }
}
