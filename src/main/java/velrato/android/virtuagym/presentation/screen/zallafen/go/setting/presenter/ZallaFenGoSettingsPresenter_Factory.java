package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger provider for ZallaFenGoSettingsPresenter; Dagger calls get() each time the binding is
 * requested.
 */
@DaggerGenerated
public final class ZallaFenGoSettingsPresenter_Factory implements Factory<ZallaFenGoSettingsPresenter> {
    @Override
    public ZallaFenGoSettingsPresenter get() {
        new ZallaFenGoSettingsPresenter();
        throw null;
    }
}
