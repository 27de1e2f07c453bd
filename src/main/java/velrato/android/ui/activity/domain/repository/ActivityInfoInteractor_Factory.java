/*
 * Dagger Factory meant to supply ActivityInfoInteractor; get() evaluates throw null, so each call
 * raises NullPointerException instead.
 */
package velrato.android.ui.activity.domain.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityInfoInteractor_Factory implements Factory<ActivityInfoInteractor> {
    @Override
    public ActivityInfoInteractor get() {
        throw null;
    }
}
