/*
 * Dagger MembersInjector for ClubBannerItemPresenter; injectMembers consists only of throw null,
 * so it raises a NullPointerException and leaves the passed presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubBannerItemPresenter_MembersInjector implements MembersInjector<ClubBannerItemPresenter> {
    @Override
    public void injectMembers(ClubBannerItemPresenter instance) {
        throw null;
    }
}
