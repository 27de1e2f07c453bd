/*
 * Packages one of three deferred jobs as a Callable: a DownloadManager call on a request set,
 * storing two Firebase Remote Config fetch settings through the metadata client's editor, or
 * writing a config container to a file as UTF-8 text. Each constructor fixes the action code and
 * stores a target and an argument of the matching types in untyped fields. call() casts them back
 * according to that code, so the code and the field types must stay in step.
 */
package player.download;

import com.brightcove.player.network.DownloadManager;
import com.brightcove.player.store.DownloadRequestSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigAndDownloadTask implements Callable {
    public final int action;
    /**
     * Holds the DownloadManager, FirebaseRemoteConfig or ConfigCacheClient, depending on action;
     * argument holds the paired request set, settings or container.
     */
    public final Object target;
    public final Object argument;

    public ConfigAndDownloadTask(DownloadManager downloadManager, DownloadRequestSet downloadRequestSet) {
        this.action = 0;
        this.target = downloadManager;
        this.argument = downloadRequestSet;
    }

    public ConfigAndDownloadTask(ConfigCacheClient configCacheClient, ConfigContainer configContainer) {
        this.action = 2;
        this.target = configCacheClient;
        this.argument = configContainer;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        // Action 0 comes from the download constructor, 1 from the remote-config one and 2 from
        // the cache one; the default branch is the one that serves code 2.
        switch (this.action) {
            case 0:
                return DownloadManager.h((DownloadManager) this.target, (DownloadRequestSet) this.argument);
            case 1:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.target;
                FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = (FirebaseRemoteConfigSettings) this.argument;
                ConfigMetadataClient configMetadataClient = firebaseRemoteConfig.h;
                // Holding the metadata client's lock keeps this edit from interleaving with other
                // code that locks the same object; both limits go into one edit and are committed
                // together.
                synchronized (configMetadataClient.b) {
                    configMetadataClient.a.edit().putLong("fetch_timeout_in_seconds", firebaseRemoteConfigSettings.a).putLong("minimum_fetch_interval_in_seconds", firebaseRemoteConfigSettings.b).commit();
                }
                return null;
            default:
                ConfigCacheClient configCacheClient = (ConfigCacheClient) this.target;
                ConfigContainer configContainer = (ConfigContainer) this.argument;
                ConfigStorageClient configStorageClient = configCacheClient.b;
                // Synchronizing on the storage client serializes this file write with other code
                // that locks the same client.
                synchronized (configStorageClient) {
                    FileOutputStream openFileOutput = configStorageClient.a.openFileOutput(configStorageClient.b, 0);
                    try {
                        // The stored content is the container's toString() text, encoded as UTF-8.
                        openFileOutput.write(configContainer.toString().getBytes("UTF-8"));
                    }
                    finally {
                        // Closing in finally releases the stream even if the write fails; any
                        // IOException then propagates out of call().
                        openFileOutput.close();
                    }
                }
                return null;
        }
    }

    public ConfigAndDownloadTask(FirebaseRemoteConfig firebaseRemoteConfig, FirebaseRemoteConfigSettings firebaseRemoteConfigSettings) {
        this.action = 1;
        this.target = firebaseRemoteConfig;
        this.argument = firebaseRemoteConfigSettings;
    }
}
