/*
 * Dagger members injector that casts the given object to ActivityBrowserItemRepository and then
 * throws a NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityBrowserItemRepository_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // An argument of any other type fails here with ClassCastException.
        ActivityBrowserItemRepository activityBrowserItemRepository = (ActivityBrowserItemRepository) o;
        throw null;
    }
}
