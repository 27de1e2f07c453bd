/*
 * Dagger factory for CmaCustomAccessPresenter; get constructs a presenter, keeps no reference to
 * it, then throws a NullPointerException instead of returning it.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CmaCustomAccessPresenter_Factory implements Factory<CmaCustomAccessPresenter> {
    @Override
    public CmaCustomAccessPresenter get() {
        new CmaCustomAccessPresenter();
        throw null;
    }
}
