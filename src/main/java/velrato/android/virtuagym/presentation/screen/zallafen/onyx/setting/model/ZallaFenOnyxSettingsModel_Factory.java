package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger provider for ZallaFenOnyxSettingsModel; Dagger calls get() each time the binding is
 * requested.
 */
@DaggerGenerated
public final class ZallaFenOnyxSettingsModel_Factory implements Factory<ZallaFenOnyxSettingsModel> {
    @Override
    public ZallaFenOnyxSettingsModel get() {
        throw null;
    }
}
