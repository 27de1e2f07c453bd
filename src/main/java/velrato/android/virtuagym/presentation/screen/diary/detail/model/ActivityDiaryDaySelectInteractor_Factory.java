/*
 * Dagger Factory binding for ActivityDiaryDaySelectInteractor. Its get() returns no interactor to
 * the component that requests one.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDiaryDaySelectInteractor_Factory implements Factory<ActivityDiaryDaySelectInteractor> {

    /**
     * Under Dagger's Factory contract, this is where the bound interactor would be supplied on
     * each request.
     */
    @Override
    public ActivityDiaryDaySelectInteractor get() {
        new ActivityDiaryDaySelectInteractor();
        // Always fails with a NullPointerException.
        throw null;
    }
}
