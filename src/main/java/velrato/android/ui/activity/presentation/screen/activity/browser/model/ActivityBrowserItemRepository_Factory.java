/*
 * Dagger factory whose get always throws a NullPointerException and never yields a repository.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityBrowserItemRepository_Factory implements Factory {
    @Override
    public Object get() {
        throw null;
    }
}
