/*
 * Dagger Factory binding for ActivityDiaryDayItemMapper in the diary detail model package. Its
 * get() yields no mapper.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDiaryDayItemMapper_Factory implements Factory<ActivityDiaryDayItemMapper> {

    /**
     * Any component binding that depends on the mapper resolves through this call.
     */
    @Override
    public ActivityDiaryDayItemMapper get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
