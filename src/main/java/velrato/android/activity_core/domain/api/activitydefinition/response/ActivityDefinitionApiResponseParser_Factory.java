/*
 * Dagger factory whose get builds and returns a new ActivityDefinitionApiResponseParser on every
 * call, so callers never share an instance.
 */
package velrato.android.activity_core.domain.api.activitydefinition.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDefinitionApiResponseParser_Factory implements Factory {
    @Override
    public Object get() {
        ActivityDefinitionApiResponseParser instance = new ActivityDefinitionApiResponseParser();
        return instance;
    }

    /**
     * Nested holder class that declares no members.
     */
    public static final class InstanceHolder {
    }
}
