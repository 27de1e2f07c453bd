/*
 * Dagger factory whose get constructs an ActivityCoreApiClient and then throws
 * NullPointerException, so no instance is ever returned.
 */
package velrato.android.activity_core.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityCoreApiClient_Factory implements Factory {
    @Override
    public Object get() {
        ActivityCoreApiClient instance = new ActivityCoreApiClient();
        throw new NullPointerException();
    }
}
