/*
 * Packs one of seven deferred library calls into a single Callable so it can be handed to an
 * executor or task API and run later. Each constructor records a kind code and up to three
 * operands. call() switches on that code, casts the operands back to the types that constructor
 * accepted and forwards them to a static method of the matching library class. The operands are
 * held as Object, so the pairing between each constructor and its switch case is the only thing
 * that keeps the casts valid.
 */
package analytics.dispatch;

import android.content.Context;

import com.brightcove.player.analytics.AnalyticsEvent;
import com.brightcove.player.analytics.DefaultAnalyticsHandler;
import com.brightcove.player.analytics.IAnalyticsErrorListener;
import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.brightcove.player.edge.OfflineStoreManager;
import com.brightcove.player.network.DownloadManager;
import com.brightcove.player.network.HttpRequestConfig;
import com.brightcove.player.network.IDownloadManager;
import com.brightcove.player.store.DownloadRequestSet;
import com.brightcove.player.util.FileUtil;

import io.requery.BlockingEntityStore;

import java.util.concurrent.Callable;

public final class ActionCallable
    implements Callable {
  /**
   * Selects the branch in call(). Only the constructors set it, to a value from 0 to 6, and any
   * value outside 0 to 5 falls to the FileUtil.StrictMode branch.
   */
  public final int kind;

  /**
   * First operand. It is usually the receiver object, but it holds an IRequest array for kind 3
   * and a BlockingEntityStore for kind 4.
   */
  public final Object target;

  public final Object firstArg;

  public final Object secondArg;

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        return DefaultAnalyticsHandler.b((DefaultAnalyticsHandler) this.target, (IAnalyticsErrorListener) this.firstArg, (AnalyticsEvent) this.secondArg);
      case 1:
        return AbstractOfflineCatalog.p((AbstractOfflineCatalog) this.target, (String) this.firstArg, (HttpRequestConfig) this.secondArg);
      case 2:
        return OfflineStoreManager.d((OfflineStoreManager) this.target, (BlockingEntityStore) this.firstArg, (Long) this.secondArg);
      case 3:
        return OfflineStoreManager.f((IDownloadManager.IRequest[]) this.target, (DownloadRequestSet) this.firstArg, (BlockingEntityStore) this.secondArg);
      case 4:
        return OfflineStoreManager.e((BlockingEntityStore) this.target, (DownloadRequestSet) this.firstArg, (Long) this.secondArg);
      case 5:
        return DownloadManager.i((DownloadManager) this.target, (DownloadRequestSet) this.firstArg, (IDownloadManager.IRequest[]) this.secondArg);
      default:
        // Kind 6 reaches this default branch. If target is not a Context, the cast throws
        // ClassCastException.
        return FileUtil.StrictMode.e((Context) this.target, (String) this.firstArg, (String) this.secondArg);
    }
  }

  /**
   * Kind 6 passes the path and the name strings to FileUtil.StrictMode.e in this order.
   */
  public ActionCallable(Context context, String filePath, String fileName) {
    this.kind = 6;
    this.target = context;
    this.firstArg = filePath;
    this.secondArg = fileName;
  }

  public ActionCallable(DefaultAnalyticsHandler handler, IAnalyticsErrorListener iAnalyticsErrorListener, AnalyticsEvent analyticsEvent) {
    this.kind = 0;
    this.target = handler;
    this.firstArg = iAnalyticsErrorListener;
    this.secondArg = analyticsEvent;
  }

  public ActionCallable(AbstractOfflineCatalog catalog, String id, HttpRequestConfig httpRequestConfig) {
    this.kind = 1;
    this.target = catalog;
    this.firstArg = id;
    this.secondArg = httpRequestConfig;
  }

  public ActionCallable(OfflineStoreManager storeManager, BlockingEntityStore store, Long id) {
    this.kind = 2;
    this.target = storeManager;
    this.firstArg = store;
    this.secondArg = id;
  }

  public ActionCallable(DownloadManager downloadManager, DownloadRequestSet downloadRequestSet, IDownloadManager.IRequest[] requests) {
    this.kind = 5;
    this.target = downloadManager;
    this.firstArg = downloadRequestSet;
    this.secondArg = requests;
  }

  /**
   * Kind 4 stores the entity store in target, while kind 2 keeps its store in firstArg. Each case
   * in call() reads its operands from the slots its own constructor filled.
   */
  public ActionCallable(BlockingEntityStore store, DownloadRequestSet downloadRequestSet, Long id) {
    this.kind = 4;
    this.target = store;
    this.firstArg = downloadRequestSet;
    this.secondArg = id;
  }

  public ActionCallable(IDownloadManager.IRequest[] requests, DownloadRequestSet downloadRequestSet, BlockingEntityStore store) {
    this.kind = 3;
    this.target = requests;
    this.firstArg = downloadRequestSet;
    this.secondArg = store;
  }
}
