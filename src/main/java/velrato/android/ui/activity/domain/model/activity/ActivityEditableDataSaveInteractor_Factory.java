/*
 * Dagger Factory meant to supply ActivityEditableDataSaveInteractor; get() evaluates throw null,
 * so each call raises NullPointerException and returns nothing.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityEditableDataSaveInteractor_Factory implements Factory<ActivityEditableDataSaveInteractor> {
    @Override
    public ActivityEditableDataSaveInteractor get() {
        throw null;
    }
}
