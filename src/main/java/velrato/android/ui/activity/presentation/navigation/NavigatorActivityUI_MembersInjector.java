/*
 * Dagger members injector whose injectMembers casts its argument to NavigatorActivityUI and then
 * throws a NullPointerException without setting any field.
 */
package velrato.android.ui.activity.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NavigatorActivityUI_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        NavigatorActivityUI navigatorActivityUI = (NavigatorActivityUI) o;
        throw null;
    }
}
