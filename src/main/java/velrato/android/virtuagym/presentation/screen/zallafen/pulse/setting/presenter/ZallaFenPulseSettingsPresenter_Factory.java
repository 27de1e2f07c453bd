package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger provider for ZallaFenPulseSettingsPresenter; Dagger calls get() each time the binding is
 * requested.
 */
@DaggerGenerated
public final class ZallaFenPulseSettingsPresenter_Factory implements Factory<ZallaFenPulseSettingsPresenter> {
    @Override
    public ZallaFenPulseSettingsPresenter get() {
        new ZallaFenPulseSettingsPresenter();
        throw null;
    }
}
