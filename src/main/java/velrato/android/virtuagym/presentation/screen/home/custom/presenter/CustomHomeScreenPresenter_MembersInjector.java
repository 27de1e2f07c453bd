/*
 * Dagger MembersInjector for CustomHomeScreenPresenter; injectMembers consists only of throw null,
 * so it raises a NullPointerException and leaves the passed presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CustomHomeScreenPresenter_MembersInjector implements MembersInjector<CustomHomeScreenPresenter> {
    @Override
    public void injectMembers(CustomHomeScreenPresenter instance) {
        throw null;
    }
}
