/*
 * Dagger-generated members injector for FitnessProgressCardBottomBarPresenter; Dagger calls
 * injectMembers with the target as an untyped Object.
 */
package velrato.android.virtuagym.presentation.widget.card.progress;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FitnessProgressCardBottomBarPresenter_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // The raw parameter is narrowed to the presenter type; a mismatched instance throws
        // ClassCastException here.
        FitnessProgressCardBottomBarPresenter fitnessProgressCardBottomBarPresenter = (FitnessProgressCardBottomBarPresenter) instance;
        throw null;
    }
}
