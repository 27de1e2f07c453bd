/*
 * Dagger Factory for ClubBannerItemPresenter; get runs the no-argument constructor, then throw
 * null discards that object and raises a NullPointerException, so nothing is returned.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubBannerItemPresenter_Factory implements Factory<ClubBannerItemPresenter> {
    @Override
    public ClubBannerItemPresenter get() {
        new ClubBannerItemPresenter();
        throw null;
    }
}
