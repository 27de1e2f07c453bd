/*
 * Dagger MembersInjector for ActivityDiaryDayFuturePlanDayRemoveInteractor. injectMembers receives
 * an instance that is already constructed, yet sets none of its members.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDiaryDayFuturePlanDayRemoveInteractor_MembersInjector implements MembersInjector<ActivityDiaryDayFuturePlanDayRemoveInteractor> {

    /**
     * Dagger calls this after construction, to run field and method injection on an object it is
     * given rather than one it builds.
     */
    @Override
    public void injectMembers(ActivityDiaryDayFuturePlanDayRemoveInteractor instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
