/*
 * Dagger MembersInjector for ActivityDiaryDaySelectInteractor. It is given a constructed
 * interactor but injects none of its members.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDiaryDaySelectInteractor_MembersInjector implements MembersInjector<ActivityDiaryDaySelectInteractor> {

    /**
     * Dagger calls this after construction, for injection into an existing interactor object.
     */
    @Override
    public void injectMembers(ActivityDiaryDaySelectInteractor instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
