/*
 * Dagger members injector that casts its argument to ActivityBrowserItemMapper and then throws,
 * setting no field.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityBrowserItemMapper_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // An argument of any other type raises ClassCastException instead.
        ActivityBrowserItemMapper activityBrowserItemMapper = (ActivityBrowserItemMapper) o;
        throw null;
    }
}
