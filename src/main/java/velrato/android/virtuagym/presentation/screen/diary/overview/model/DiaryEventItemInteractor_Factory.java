/*
 * Dagger Factory binding for DiaryEventItemInteractor in the diary overview model package. get()
 * hands no interactor back.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DiaryEventItemInteractor_Factory implements Factory<DiaryEventItemInteractor> {

    /**
     * Injection sites that need the event item interactor resolve it here.
     */
    @Override
    public DiaryEventItemInteractor get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
