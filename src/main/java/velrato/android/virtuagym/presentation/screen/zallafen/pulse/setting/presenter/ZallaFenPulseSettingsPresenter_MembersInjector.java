package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for ZallaFenPulseSettingsPresenter, applied to an instance after it has
 * been constructed.
 */
@DaggerGenerated
public final class ZallaFenPulseSettingsPresenter_MembersInjector implements MembersInjector<ZallaFenPulseSettingsPresenter> {
    @Override
    public void injectMembers(ZallaFenPulseSettingsPresenter instance) {
        throw null;
    }
}
