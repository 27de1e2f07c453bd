/*
 * Dagger MembersInjector for DiaryItemInteractor. It takes an interactor that is already
 * constructed and assigns none of its injected fields.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryItemInteractor_MembersInjector implements MembersInjector<DiaryItemInteractor> {

    /**
     * Dagger invokes this after construction, on an object passed in rather than one it builds.
     */
    @Override
    public void injectMembers(DiaryItemInteractor instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
