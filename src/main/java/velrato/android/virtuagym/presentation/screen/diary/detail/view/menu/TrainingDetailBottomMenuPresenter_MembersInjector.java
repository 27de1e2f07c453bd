/*
 * Dagger MembersInjector for TrainingDetailBottomMenuPresenter. injectMembers accepts a
 * constructed presenter but populates none of its injected members.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view.menu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingDetailBottomMenuPresenter_MembersInjector implements MembersInjector<TrainingDetailBottomMenuPresenter> {

    /**
     * Dagger invokes this on an existing presenter instance, after its construction, to fill in
     * its dependencies.
     */
    @Override
    public void injectMembers(TrainingDetailBottomMenuPresenter instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
