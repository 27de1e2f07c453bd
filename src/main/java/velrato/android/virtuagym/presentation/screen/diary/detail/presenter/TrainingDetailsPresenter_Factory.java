/*
 * Dagger Factory binding for TrainingDetailsPresenter in the diary detail presenter package. get()
 * hands no presenter back.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TrainingDetailsPresenter_Factory implements Factory<TrainingDetailsPresenter> {

    /**
     * Any screen that injects the presenter receives it through this provider method.
     */
    @Override
    public TrainingDetailsPresenter get() {
        new TrainingDetailsPresenter();
        // Always fails with a NullPointerException.
        throw null;
    }
}
