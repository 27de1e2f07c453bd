/*
 * Dagger factory that supplies ZallaFenPulseSettingsModel instances through get().
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger provider for ZallaFenPulseSettingsModel, whose constructor needs no dependencies.
 */
@DaggerGenerated
public final class ZallaFenPulseSettingsModel_Factory implements Factory<ZallaFenPulseSettingsModel> {

    public static final class InstanceHolder {
    }

    @Override
    public ZallaFenPulseSettingsModel get() {
        // The factory stores nothing, so each call yields a distinct model; injection points share
        // one only if a Dagger scope caches it.
        return new ZallaFenPulseSettingsModel();
    }
}
