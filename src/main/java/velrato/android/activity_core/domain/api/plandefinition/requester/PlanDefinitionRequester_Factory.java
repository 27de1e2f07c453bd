/*
 * Dagger factory whose get constructs a PlanDefinitionRequester and then throws
 * NullPointerException, so the new object is discarded and never returned.
 */
package velrato.android.activity_core.domain.api.plandefinition.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlanDefinitionRequester_Factory implements Factory {
    @Override
    public Object get() {
        PlanDefinitionRequester instance = new PlanDefinitionRequester();
        throw new NullPointerException();
    }
}
