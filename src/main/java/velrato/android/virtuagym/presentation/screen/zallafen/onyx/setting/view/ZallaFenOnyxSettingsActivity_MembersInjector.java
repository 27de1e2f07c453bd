package velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for ZallaFenOnyxSettingsActivity; the activity is created by Android, so
 * its fields are filled in afterwards.
 */
@DaggerGenerated
public final class ZallaFenOnyxSettingsActivity_MembersInjector implements MembersInjector<ZallaFenOnyxSettingsActivity> {
    @Override
    public void injectMembers(ZallaFenOnyxSettingsActivity instance) {
        throw null;
    }
}
