package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for ZallaFenOnyxSettingsModel, applied to an instance after it has been
 * constructed.
 */
@DaggerGenerated
public final class ZallaFenOnyxSettingsModel_MembersInjector implements MembersInjector<ZallaFenOnyxSettingsModel> {
    @Override
    public void injectMembers(ZallaFenOnyxSettingsModel instance) {
        throw null;
    }
}
