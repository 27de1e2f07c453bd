/*
 * Dagger Factory binding for TrainingDetailBottomMenuPresenter in the detail view menu package.
 * Its get() hands no presenter back.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TrainingDetailBottomMenuPresenter_Factory implements Factory<TrainingDetailBottomMenuPresenter> {

    /**
     * Under Dagger's Factory contract, get() is how a component obtains the bottom menu presenter
     * for its consumers.
     */
    @Override
    public TrainingDetailBottomMenuPresenter get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
