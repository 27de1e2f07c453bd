/*
 * Dagger factory whose get never returns a mapper and always throws a NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityBrowserItemMapper_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
