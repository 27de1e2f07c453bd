/*
 * Dagger MembersInjector for JStyleSyncingDialog, applied to a dialog instance only after it has
 * been constructed.
 */
package velrato.android.virtuagym.presentation.screen.zallafen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class JStyleSyncingDialog_MembersInjector implements MembersInjector<JStyleSyncingDialog> {
    @Override
    public void injectMembers(JStyleSyncingDialog instance) {
        throw null;
    }
}
