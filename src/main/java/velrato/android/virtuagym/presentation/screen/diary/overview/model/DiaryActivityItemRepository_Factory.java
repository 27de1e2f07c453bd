/*
 * Dagger Factory binding for DiaryActivityItemRepository in the diary overview model package.
 * get() yields no repository.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DiaryActivityItemRepository_Factory implements Factory<DiaryActivityItemRepository> {

    /**
     * Every consumer that injects this repository resolves it through this method.
     */
    @Override
    public DiaryActivityItemRepository get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
