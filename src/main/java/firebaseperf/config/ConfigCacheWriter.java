/*
 * Writes a Long under a key through a Firebase Performance DeviceCacheManager, and only after that
 * write returns the result of b on the given Optional.
 */
package firebaseperf.config;

import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.util.Optional;

public final class ConfigCacheWriter {
    public static Object storeAndGet(Long value, DeviceCacheManager cacheManager, String key, Optional result) {
        cacheManager.d(key, value);
        return result.b();
    }
}
