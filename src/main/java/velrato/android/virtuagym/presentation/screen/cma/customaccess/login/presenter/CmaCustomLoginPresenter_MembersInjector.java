/*
 * Dagger members injector for CmaCustomLoginPresenter; injectMembers assigns nothing to the given
 * presenter and always ends by throwing a NullPointerException, as throw null does.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CmaCustomLoginPresenter_MembersInjector implements MembersInjector<CmaCustomLoginPresenter> {

    @Override
    public void injectMembers(CmaCustomLoginPresenter cmaCustomLoginPresenter) {
        throw null;
    }
}
