/*
 * Dagger MembersInjector for ActivityDiaryDayItemRepository. It accepts a repository that is
 * already constructed and sets none of its injected members.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDiaryDayItemRepository_MembersInjector implements MembersInjector<ActivityDiaryDayItemRepository> {

    /**
     * This is the members-injection step, which Dagger runs after an instance already exists.
     */
    @Override
    public void injectMembers(ActivityDiaryDayItemRepository instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
