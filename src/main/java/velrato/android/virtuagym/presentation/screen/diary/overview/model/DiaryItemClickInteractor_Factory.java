/*
 * Dagger Factory binding for DiaryItemClickInteractor in the diary overview model package. Its
 * get() hands no interactor to the caller.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DiaryItemClickInteractor_Factory implements Factory<DiaryItemClickInteractor> {

    /**
     * Under Dagger's Factory contract, this method supplies the click interactor to every
     * injection site that asks for it.
     */
    @Override
    public DiaryItemClickInteractor get() {
        new DiaryItemClickInteractor();
        // Always fails with a NullPointerException.
        throw null;
    }
}
