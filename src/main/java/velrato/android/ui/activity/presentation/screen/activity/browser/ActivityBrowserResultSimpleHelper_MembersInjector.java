/*
 * Dagger members injector for ActivityBrowserResultSimpleHelper that casts the object it receives
 * and then throws a NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityBrowserResultSimpleHelper_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // An argument of any other type fails here with a ClassCastException.
        ActivityBrowserResultSimpleHelper activityBrowserResultSimpleHelper = (ActivityBrowserResultSimpleHelper) o;
        throw null;
    }
}
