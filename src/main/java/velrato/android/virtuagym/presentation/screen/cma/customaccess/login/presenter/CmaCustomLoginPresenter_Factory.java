/*
 * Dagger factory for CmaCustomLoginPresenter; get constructs a presenter, keeps no reference to
 * it, then throws a NullPointerException instead of returning it.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CmaCustomLoginPresenter_Factory implements Factory<CmaCustomLoginPresenter> {
    @Override
    public CmaCustomLoginPresenter get() {
        new CmaCustomLoginPresenter();
        throw null;
    }
}
