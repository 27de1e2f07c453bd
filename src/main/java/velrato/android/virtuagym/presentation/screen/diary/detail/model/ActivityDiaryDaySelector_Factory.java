/*
 * Dagger Factory that supplies ActivityDiaryDaySelector by calling its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDiaryDaySelector_Factory implements Factory<ActivityDiaryDaySelector> {

    @Override
    public ActivityDiaryDaySelector get() {
        // Each request yields a new selector, because no instance is cached here.
        return new ActivityDiaryDaySelector();
    }

    public static final class InstanceHolder {}
}
