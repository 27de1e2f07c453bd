/*
 * Dagger members injector that casts the object to ActivityDetailInteractor and then throws a
 * NullPointerException.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDetailInteractor_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object o) {
        // An argument of any other type fails here with ClassCastException.
        ActivityDetailInteractor activityDetailInteractor = (ActivityDetailInteractor) o;
        throw null;
    }
}
