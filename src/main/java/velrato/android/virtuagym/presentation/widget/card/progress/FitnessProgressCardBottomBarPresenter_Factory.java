/*
 * Dagger-generated provider for FitnessProgressCardBottomBarPresenter; the raw Factory type makes
 * get() return a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.card.progress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FitnessProgressCardBottomBarPresenter_Factory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        throw null;
    }
}
