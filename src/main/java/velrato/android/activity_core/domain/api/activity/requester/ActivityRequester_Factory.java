/*
 * Dagger factory for ActivityRequester whose get throws NullPointerException at once and creates
 * nothing.
 */
package velrato.android.activity_core.domain.api.activity.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityRequester_Factory implements Factory {
    @Override
    public Object get() {
        throw new NullPointerException();
    }
}
