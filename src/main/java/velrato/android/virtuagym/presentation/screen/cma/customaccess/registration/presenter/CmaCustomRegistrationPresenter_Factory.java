/*
 * Dagger factory for CmaCustomRegistrationPresenter; get constructs a presenter, keeps no
 * reference to it, then throws a NullPointerException, so no caller ever receives an instance.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CmaCustomRegistrationPresenter_Factory implements Factory<CmaCustomRegistrationPresenter> {
    @Override
    public CmaCustomRegistrationPresenter get() {
        new CmaCustomRegistrationPresenter();
        throw null;
    }
}
