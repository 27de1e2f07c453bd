/*
 * Dagger MembersInjector for DiaryEventItemInteractor. It is given a constructed interactor but
 * injects none of its fields.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryEventItemInteractor_MembersInjector implements MembersInjector<DiaryEventItemInteractor> {

    /**
     * Dagger calls this after construction, separately from the Factory, on an object it did not
     * create.
     */
    @Override
    public void injectMembers(DiaryEventItemInteractor instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
