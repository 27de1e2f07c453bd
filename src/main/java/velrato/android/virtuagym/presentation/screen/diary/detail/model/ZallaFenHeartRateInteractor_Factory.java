package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenHeartRateInteractor; the heart rate interactor is resolved through
 * get().
 */
@DaggerGenerated
public final class ZallaFenHeartRateInteractor_Factory implements Factory<ZallaFenHeartRateInteractor> {

    @Override
    public ZallaFenHeartRateInteractor get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
