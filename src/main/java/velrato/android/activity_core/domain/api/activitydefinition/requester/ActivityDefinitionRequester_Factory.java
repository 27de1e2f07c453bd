/*
 * Dagger factory for ActivityDefinitionRequester whose get throws NullPointerException at once and
 * creates nothing.
 */
package velrato.android.activity_core.domain.api.activitydefinition.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDefinitionRequester_Factory implements Factory {
    @Override
    public Object get() {
        throw new NullPointerException();
    }
}
