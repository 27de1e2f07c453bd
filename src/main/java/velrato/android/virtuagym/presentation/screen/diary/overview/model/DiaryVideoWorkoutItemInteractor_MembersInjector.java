/*
 * Dagger MembersInjector for DiaryVideoWorkoutItemInteractor. It is given an interactor that is
 * already constructed but injects none of its members.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DiaryVideoWorkoutItemInteractor_MembersInjector implements MembersInjector<DiaryVideoWorkoutItemInteractor> {

    /**
     * Dagger calls this on an existing interactor, after its construction, to fill in injected
     * fields and methods.
     */
    @Override
    public void injectMembers(DiaryVideoWorkoutItemInteractor instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
