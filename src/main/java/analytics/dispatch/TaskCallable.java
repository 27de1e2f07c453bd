/*
 * Wraps four no-argument jobs as Callables, keyed by a kind code that the constructor sets. Kinds
 * 0 to 2 delegate to a method of the stored target. Kind 3 reads a config file through a
 * ConfigStorageClient and parses it into a ConfigContainer, holding the client's monitor while it
 * does so.
 */
package analytics.dispatch;

import com.brightcove.player.analytics.DefaultAnalyticsHandler;
import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskCallable
    implements Callable {
  public final int kind;

  public final Object target;

  @Override
  public final Object call()
      throws IOException {
    switch (this.kind) {
      case 0:
        return DefaultAnalyticsHandler.d((DefaultAnalyticsHandler) this.target);
      case 1:
        return ((AbstractOfflineCatalog) this.target).findAllQueuedVideoDownload();
      case 2:
        return ((RemoteConfigComponent) this.target).b("firebase");
      default:
        // Reads the stored config file; a missing or malformed file yields null.
        ConfigStorageClient client = (ConfigStorageClient) this.target;
        // Locking on the client keeps this read in step with any other code that synchronizes on
        // the same client.
        synchronized (client) {
          FileInputStream stream = null;
          try {
            stream = client.a.openFileInput(client.b);
            // The buffer is sized from available(). For an empty file it holds zero bytes, so the
            // empty string fails JSON parsing and the catch returns null.
            int available = stream.available();
            byte[] bytes = new byte[available];
            stream.read(bytes, 0, available);
            return ConfigContainer.a(new JSONObject(new String(bytes, "UTF-8")));
          } catch (JSONException | FileNotFoundException e) {
            return null;
          } finally {
            if (stream != null) {
              stream.close();
            }
          }
        }
    }
  }

  public TaskCallable(DefaultAnalyticsHandler handler) {
    this.kind = 0;
    this.target = handler;
  }

  public TaskCallable(AbstractOfflineCatalog catalog) {
    this.kind = 1;
    this.target = catalog;
  }

  public TaskCallable(RemoteConfigComponent component) {
    this.kind = 2;
    this.target = component;
  }

  public TaskCallable(ConfigStorageClient client) {
    this.kind = 3;
    this.target = client;
  }
}
