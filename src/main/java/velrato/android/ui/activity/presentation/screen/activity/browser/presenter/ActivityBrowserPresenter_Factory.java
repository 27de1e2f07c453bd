/*
 * Dagger factory whose get constructs an ActivityBrowserPresenter, discards it, and then throws a
 * NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityBrowserPresenter_Factory implements Factory {
    @Override
    public Object get() {
        new ActivityBrowserPresenter();
        throw null;
    }
}
