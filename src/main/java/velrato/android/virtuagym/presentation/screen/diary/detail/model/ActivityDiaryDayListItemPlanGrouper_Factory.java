/*
 * Dagger Factory binding for ActivityDiaryDayListItemPlanGrouper in the diary detail model
 * package. get() hands no grouper back to the caller.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDiaryDayListItemPlanGrouper_Factory implements Factory<ActivityDiaryDayListItemPlanGrouper> {

    /**
     * Components request the grouper through this method whenever an injection site needs one.
     */
    @Override
    public ActivityDiaryDayListItemPlanGrouper get() {
        new ActivityDiaryDayListItemPlanGrouper();
        // Always fails with a NullPointerException.
        throw null;
    }
}
