/*
 * Holds one media-period callback for later delivery. run picks onMediaPeriodCreated,
 * onReadingStarted or onMediaPeriodReleased by kind and passes only the dispatcher's a field with
 * the stored period id.
 */
package exoplayer.source;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaPeriodEventRunnable
    implements Runnable {
  public final int kind;

  public final MediaSourceEventListener.EventDispatcher dispatcher;

  public final MediaSourceEventListener listener;

  public final MediaSource.MediaPeriodId periodId;

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        this.listener.onMediaPeriodCreated(this.dispatcher.a, this.periodId);
        break;
      case 1:
        this.listener.onReadingStarted(this.dispatcher.a, this.periodId);
        break;
      // Kinds 0 and 1 have their own cases, so every other value, including negatives, reports a
      // release.
      default:
        this.listener.onMediaPeriodReleased(this.dispatcher.a, this.periodId);
    }
  }

  public MediaPeriodEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, MediaSource.MediaPeriodId mediaPeriodId, int i) {
    this.kind = i;
    this.dispatcher = eventDispatcher;
    this.listener = mediaSourceEventListener;
    this.periodId = mediaPeriodId;
  }
}
