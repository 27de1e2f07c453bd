/*
 * Dagger factory for PlanInstanceRequester whose get throws NullPointerException at once and never
 * creates an instance.
 */
package velrato.android.activity_core.domain.api.planinstance.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlanInstanceRequester_Factory implements Factory {
    @Override
    public Object get() {
        throw new NullPointerException();
    }
}
