/*
 * Dagger Factory that supplies ActivityDiaryDayBus through its no-argument constructor, with no
 * dependencies to resolve.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDiaryDayBus_Factory implements Factory<ActivityDiaryDayBus> {

    @Override
    public ActivityDiaryDayBus get() {
        // Each call returns a new, separate bus, because nothing here caches or scopes the
        // instance.
        return new ActivityDiaryDayBus();
    }

    public static final class InstanceHolder {}
}
