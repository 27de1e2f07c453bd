/*
 * Dagger MembersInjector for ActivityDiaryDayListItemPlanGrouper. injectMembers receives a
 * constructed grouper but assigns nothing to it.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDiaryDayListItemPlanGrouper_MembersInjector implements MembersInjector<ActivityDiaryDayListItemPlanGrouper> {

    /**
     * Dagger calls this for field and method injection on a grouper instance that already exists.
     */
    @Override
    public void injectMembers(ActivityDiaryDayListItemPlanGrouper instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
