/*
 * Dagger Factory for MoveActivitiesInteractor; get() builds an instance with the no-argument
 * constructor, discards it, then raises NullPointerException through throw null.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MoveActivitiesInteractor_Factory implements Factory<MoveActivitiesInteractor> {
    @Override
    public MoveActivitiesInteractor get() {
        new MoveActivitiesInteractor();
        throw null;
    }
}
