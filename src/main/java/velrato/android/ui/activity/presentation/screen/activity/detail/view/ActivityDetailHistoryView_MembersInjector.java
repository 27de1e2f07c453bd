/*
 * Dagger members injector that casts its argument to ActivityDetailHistoryView and then throws a
 * NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDetailHistoryView_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // An argument of any other type raises ClassCastException at this cast.
        ActivityDetailHistoryView activityDetailHistoryView = (ActivityDetailHistoryView) o;
        throw null;
    }
}
