package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for ZallaFenGoSettingsModel, applied to an instance after it has been
 * constructed.
 */
@DaggerGenerated
public final class ZallaFenGoSettingsModel_MembersInjector implements MembersInjector<ZallaFenGoSettingsModel> {
    @Override
    public void injectMembers(ZallaFenGoSettingsModel instance) {
        throw null;
    }
}
