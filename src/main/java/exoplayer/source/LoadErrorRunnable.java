/*
 * Captures the arguments of one load-error callback so it can be delivered later by running it.
 * run passes the dispatcher's a and b fields, the load info, the media data, the IOException and
 * the boolean flag to onLoadError.
 */
package exoplayer.source;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadErrorRunnable
    implements Runnable {
  /**
   * Passed as the final boolean argument of onLoadError.
   */
  public final boolean cancelled;

  public final IOException error;

  public final MediaSourceEventListener.EventDispatcher dispatcher;

  public final MediaSourceEventListener listener;

  public final MediaSourceEventListener.LoadEventInfo loadInfo;

  public final MediaSourceEventListener.MediaLoadData mediaLoadData;

  @Override
  public final void run() {
    MediaSourceEventListener.EventDispatcher dispatcher = this.dispatcher;
    this.listener.onLoadError(dispatcher.a, dispatcher.b, this.loadInfo, this.mediaLoadData, this.error, this.cancelled);
  }

  public LoadErrorRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException iOException, boolean bl) {
    this.dispatcher = eventDispatcher;
    this.listener = mediaSourceEventListener;
    this.loadInfo = loadEventInfo;
    this.mediaLoadData = mediaLoadData;
    this.error = iOException;
    this.cancelled = bl;
  }
}
