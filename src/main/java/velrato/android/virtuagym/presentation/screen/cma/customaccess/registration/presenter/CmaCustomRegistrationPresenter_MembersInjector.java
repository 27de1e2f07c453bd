/*
 * Dagger members injector for CmaCustomRegistrationPresenter; injectMembers assigns nothing to the
 * given presenter and always ends by throwing a NullPointerException, as throw null does.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CmaCustomRegistrationPresenter_MembersInjector implements MembersInjector<CmaCustomRegistrationPresenter> {

    @Override
    public void injectMembers(CmaCustomRegistrationPresenter cmaCustomRegistrationPresenter) {
        throw null;
    }
}
