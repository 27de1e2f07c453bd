/*
 * Dagger Factory that creates ActivityDiaryDayMoveInteractor through its no-argument constructor,
 * with no injected dependencies.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDiaryDayMoveInteractor_Factory implements Factory<ActivityDiaryDayMoveInteractor> {

    @Override
    public ActivityDiaryDayMoveInteractor get() {
        // Every call returns a fresh interactor, so two injection sites never share one through
        // this factory.
        return new ActivityDiaryDayMoveInteractor();
    }

    public static final class InstanceHolder {}
}
