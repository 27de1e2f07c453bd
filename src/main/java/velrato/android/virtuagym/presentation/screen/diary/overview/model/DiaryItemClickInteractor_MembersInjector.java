/*
 * Dagger MembersInjector for DiaryItemClickInteractor. injectMembers receives an interactor that
 * is already constructed but sets none of its members.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryItemClickInteractor_MembersInjector implements MembersInjector<DiaryItemClickInteractor> {

    /**
     * This runs field and method injection on an existing interactor instance.
     */
    @Override
    public void injectMembers(DiaryItemClickInteractor instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
