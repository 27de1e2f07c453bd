package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger provider for ZallaFenGoSettingsModel; Dagger calls get() each time the binding is
 * requested.
 */
@DaggerGenerated
public final class ZallaFenGoSettingsModel_Factory implements Factory<ZallaFenGoSettingsModel> {
    @Override
    public ZallaFenGoSettingsModel get() {
        new ZallaFenGoSettingsModel();
        throw null;
    }
}
