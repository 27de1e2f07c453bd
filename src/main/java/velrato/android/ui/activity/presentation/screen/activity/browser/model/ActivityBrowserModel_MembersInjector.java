/*
 * Dagger members injector that casts its argument to ActivityBrowserModel and then throws a
 * NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityBrowserModel_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // An argument of any other type raises ClassCastException here.
        ActivityBrowserModel activityBrowserModel = (ActivityBrowserModel) o;
        throw null;
    }
}
