/*
 * Dagger members injector that casts its argument to ActivityDetailPresenter and then throws a
 * NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDetailPresenter_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // An argument of any other type raises ClassCastException here.
        ActivityDetailPresenter activityDetailPresenter = (ActivityDetailPresenter) o;
        throw null;
    }
}
