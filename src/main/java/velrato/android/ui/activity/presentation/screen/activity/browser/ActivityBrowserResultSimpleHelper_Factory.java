/*
 * Dagger factory whose get returns nothing and always throws a NullPointerException through throw
 * null.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityBrowserResultSimpleHelper_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
