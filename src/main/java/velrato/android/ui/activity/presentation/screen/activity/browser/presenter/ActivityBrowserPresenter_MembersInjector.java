/*
 * Dagger members injector that casts its argument to ActivityBrowserPresenter and then throws,
 * assigning nothing.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityBrowserPresenter_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // An argument of any other type raises ClassCastException before the throw below.
        ActivityBrowserPresenter activityBrowserPresenter = (ActivityBrowserPresenter) o;
        throw null;
    }
}
