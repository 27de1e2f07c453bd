/*
 * Dagger members injector for CmaCustomLoginActivity; injectMembers assigns nothing to the given
 * activity and always ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CmaCustomLoginActivity_MembersInjector implements MembersInjector<CmaCustomLoginActivity> {

    @Override
    public void injectMembers(CmaCustomLoginActivity cmaCustomLoginActivity) {
        throw null;
    }
}
