/*
 * Dagger members injector for CmaCustomAccessPresenter; injectMembers assigns nothing to the given
 * presenter and always ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CmaCustomAccessPresenter_MembersInjector implements MembersInjector<CmaCustomAccessPresenter> {

    @Override
    public void injectMembers(CmaCustomAccessPresenter cmaCustomAccessPresenter) {
        throw null;
    }
}
