/*
 * Dagger Factory binding for DiaryDayInfoMapper in the diary overview model package. Its get()
 * returns no mapper.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DiaryDayInfoMapper_Factory implements Factory<DiaryDayInfoMapper> {

    /**
     * Components obtain the day info mapper only through this call.
     */
    @Override
    public DiaryDayInfoMapper get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
