/*
 * Dagger factory whose get constructs no NavigatorActivityUI and always ends by throwing a
 * NullPointerException.
 */
package velrato.android.ui.activity.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NavigatorActivityUI_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
