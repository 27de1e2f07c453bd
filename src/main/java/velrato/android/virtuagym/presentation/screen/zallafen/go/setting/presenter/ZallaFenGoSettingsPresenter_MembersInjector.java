package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for ZallaFenGoSettingsPresenter, applied to an instance after it has
 * been constructed.
 */
@DaggerGenerated
public final class ZallaFenGoSettingsPresenter_MembersInjector implements MembersInjector<ZallaFenGoSettingsPresenter> {
    @Override
    public void injectMembers(ZallaFenGoSettingsPresenter instance) {
        throw null;
    }
}
