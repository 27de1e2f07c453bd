package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for ZallaFenGoSettingsActivity; the activity is created by Android, so
 * its fields are filled in afterwards.
 */
@DaggerGenerated
public final class ZallaFenGoSettingsActivity_MembersInjector implements MembersInjector<ZallaFenGoSettingsActivity> {
    @Override
    public void injectMembers(ZallaFenGoSettingsActivity instance) {
        throw null;
    }
}
