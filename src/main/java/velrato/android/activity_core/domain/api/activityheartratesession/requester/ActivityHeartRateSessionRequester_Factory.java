/*
 * Dagger factory for ActivityHeartRateSessionRequester whose get throws NullPointerException at
 * once and never creates an instance.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityHeartRateSessionRequester_Factory implements Factory {
    @Override
    public Object get() {
        throw new NullPointerException();
    }
}
