package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for ZallaFenPulseSettingsActivity; the activity is created by Android,
 * so its fields are filled in afterwards.
 */
@DaggerGenerated
public final class ZallaFenPulseSettingsActivity_MembersInjector implements MembersInjector<ZallaFenPulseSettingsActivity> {
    @Override
    public void injectMembers(ZallaFenPulseSettingsActivity instance) {
        throw null;
    }
}
