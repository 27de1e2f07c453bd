/*
 * Dagger Factory meant to supply CopyActivitiesInteractor; get() evaluates throw null, so each
 * call raises NullPointerException instead.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CopyActivitiesInteractor_Factory implements Factory<CopyActivitiesInteractor> {
    @Override
    public CopyActivitiesInteractor get() {
        throw null;
    }
}
