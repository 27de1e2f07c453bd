/*
 * Dagger MembersInjector for TrainingDetailsPresenter. injectMembers receives a presenter that is
 * already constructed and sets none of its fields.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingDetailsPresenter_MembersInjector implements MembersInjector<TrainingDetailsPresenter> {

    /**
     * This runs members injection on an existing presenter, separately from its construction.
     */
    @Override
    public void injectMembers(TrainingDetailsPresenter instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
