/*
 * Dagger Factory binding for DiaryItemInteractor in the diary overview model package. get() yields
 * no interactor.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DiaryItemInteractor_Factory implements Factory<DiaryItemInteractor> {

    /**
     * Consumers of the item interactor obtain it through this provider method.
     */
    @Override
    public DiaryItemInteractor get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
