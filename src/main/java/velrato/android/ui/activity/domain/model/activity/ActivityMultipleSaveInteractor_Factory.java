/*
 * Dagger Factory meant to supply ActivityMultipleSaveInteractor; get() evaluates throw null, so
 * each call raises NullPointerException and returns nothing.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityMultipleSaveInteractor_Factory implements Factory<ActivityMultipleSaveInteractor> {
    @Override
    public ActivityMultipleSaveInteractor get() {
        throw null;
    }
}
