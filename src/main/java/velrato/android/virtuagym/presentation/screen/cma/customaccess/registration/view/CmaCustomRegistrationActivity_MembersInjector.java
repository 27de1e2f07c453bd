/*
 * Dagger members injector for CmaCustomRegistrationActivity; injectMembers assigns nothing to the
 * given activity and always ends by throwing a NullPointerException, as throw null does.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CmaCustomRegistrationActivity_MembersInjector implements MembersInjector<CmaCustomRegistrationActivity> {

    @Override
    public void injectMembers(CmaCustomRegistrationActivity cmaCustomRegistrationActivity) {
        throw null;
    }
}
