/*
 * Dagger Factory binding for ActivityDiaryDayItemRepository. Its get() hands back no repository to
 * the component asking for one.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDiaryDayItemRepository_Factory implements Factory<ActivityDiaryDayItemRepository> {

    /**
     * Consumers that inject the repository obtain it only through this provider method.
     */
    @Override
    public ActivityDiaryDayItemRepository get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
