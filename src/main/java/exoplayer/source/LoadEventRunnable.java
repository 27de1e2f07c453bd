/*
 * Captures one load lifecycle callback for later delivery. Running it calls onLoadCompleted,
 * onLoadStarted or onLoadCanceled on the listener, picked by the kind code, with the dispatcher's
 * a and b fields plus the stored load info and media data.
 */
package exoplayer.source;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class LoadEventRunnable
    implements Runnable {
  /**
   * Fixed at construction. All three callbacks receive the same fields, so only this code decides
   * which one fires.
   */
  public final int kind;

  public final MediaSourceEventListener.EventDispatcher dispatcher;

  public final MediaSourceEventListener listener;

  public final MediaSourceEventListener.LoadEventInfo loadInfo;

  public final MediaSourceEventListener.MediaLoadData mediaLoadData;

  @Override
  public final void run() {
    // Kind 0 reports completion and kind 1 reports a start; any other value, not just 2, is
    // delivered as a cancellation.
    switch (this.kind) {
      case 0: {
        MediaSourceEventListener.EventDispatcher dispatcher = this.dispatcher;
        this.listener.onLoadCompleted(dispatcher.a, dispatcher.b, this.loadInfo, this.mediaLoadData);
        break;
      }
      case 1: {
        MediaSourceEventListener.EventDispatcher dispatcher = this.dispatcher;
        this.listener.onLoadStarted(dispatcher.a, dispatcher.b, this.loadInfo, this.mediaLoadData);
        break;
      }
      default: {
        MediaSourceEventListener.EventDispatcher dispatcher = this.dispatcher;
        this.listener.onLoadCanceled(dispatcher.a, dispatcher.b, this.loadInfo, this.mediaLoadData);
      }
    }
  }

  public LoadEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, int i) {
    this.kind = i;
    this.dispatcher = eventDispatcher;
    this.listener = mediaSourceEventListener;
    this.loadInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
  }
}
