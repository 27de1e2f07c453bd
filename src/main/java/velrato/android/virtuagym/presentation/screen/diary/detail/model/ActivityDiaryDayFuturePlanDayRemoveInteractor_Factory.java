/*
 * Dagger Factory binding for ActivityDiaryDayFuturePlanDayRemoveInteractor in the diary detail
 * model package. Its get() hands no interactor back to the caller.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDiaryDayFuturePlanDayRemoveInteractor_Factory implements Factory<ActivityDiaryDayFuturePlanDayRemoveInteractor> {

    /**
     * Under Dagger's Factory contract, get() is the single entry point a component uses to obtain
     * the bound type.
     */
    @Override
    public ActivityDiaryDayFuturePlanDayRemoveInteractor get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
