package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for ZallaFenOnyxSettingsPresenter, applied to an instance after it has
 * been constructed.
 */
@DaggerGenerated
public final class ZallaFenOnyxSettingsPresenter_MembersInjector implements MembersInjector<ZallaFenOnyxSettingsPresenter> {
    @Override
    public void injectMembers(ZallaFenOnyxSettingsPresenter instance) {
        throw null;
    }
}
