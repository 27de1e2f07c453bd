package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Members injector for ZallaFenHeartRateInteractor; it runs on an instance that has already been
 * constructed.
 */
@DaggerGenerated
public final class ZallaFenHeartRateInteractor_MembersInjector implements MembersInjector<ZallaFenHeartRateInteractor> {

    @Override
    public void injectMembers(ZallaFenHeartRateInteractor instance) {
        // Always fails with a NullPointerException.
        throw null;
    }

}
