/*
 * Dagger factory that supplies ZallaFenSettingsBus objects through get().
 */
package velrato.android.virtuagym.presentation.screen.zallafen.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger provider for ZallaFenSettingsBus, whose constructor needs no dependencies.
 */
@DaggerGenerated
public final class ZallaFenSettingsBus_Factory implements Factory<ZallaFenSettingsBus> {

    public static final class InstanceHolder {
    }

    @Override
    public ZallaFenSettingsBus get() {
        // No instance is kept here, so each call creates a separate bus; a shared bus needs a
        // scoped binding.
        return new ZallaFenSettingsBus();
    }
}
