package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger provider for ZallaFenOnyxSettingsPresenter; Dagger calls get() each time the binding is
 * requested.
 */
@DaggerGenerated
public final class ZallaFenOnyxSettingsPresenter_Factory implements Factory<ZallaFenOnyxSettingsPresenter> {
    @Override
    public ZallaFenOnyxSettingsPresenter get() {
        new ZallaFenOnyxSettingsPresenter();
        throw null;
    }
}
