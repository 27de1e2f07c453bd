/*
 * Dagger Factory binding for ActivityDiaryDayInteractor. Its get() builds no interactor and
 * returns none to the caller.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDiaryDayInteractor_Factory implements Factory<ActivityDiaryDayInteractor> {

    /**
     * A component reaches the interactor only through this method, so its body decides what every
     * injection site receives.
     */
    @Override
    public ActivityDiaryDayInteractor get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
