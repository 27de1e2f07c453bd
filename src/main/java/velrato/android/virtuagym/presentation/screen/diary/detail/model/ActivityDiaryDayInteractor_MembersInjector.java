/*
 * Dagger MembersInjector for ActivityDiaryDayInteractor. Its single method is handed a constructed
 * instance, but assigns no fields to it.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDiaryDayInteractor_MembersInjector implements MembersInjector<ActivityDiaryDayInteractor> {

    /**
     * This is invoked for members injection of an existing object, separately from the Factory
     * that would construct one.
     */
    @Override
    public void injectMembers(ActivityDiaryDayInteractor instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
