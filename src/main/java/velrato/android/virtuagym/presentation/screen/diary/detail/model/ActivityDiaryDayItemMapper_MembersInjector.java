/*
 * Dagger MembersInjector for ActivityDiaryDayItemMapper. injectMembers takes an already
 * constructed mapper but populates nothing on it.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDiaryDayItemMapper_MembersInjector implements MembersInjector<ActivityDiaryDayItemMapper> {

    /**
     * Dagger runs this on an object that was constructed elsewhere, to fill in its injected
     * members.
     */
    @Override
    public void injectMembers(ActivityDiaryDayItemMapper instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
