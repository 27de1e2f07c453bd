/*
 * Dagger Factory for ClubBannerItemMapper; get builds a new mapper with the no-argument
 * constructor on every call, so no instance is cached or shared between callers.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubBannerItemMapper_Factory implements Factory<ClubBannerItemMapper> {
    @Override
    public ClubBannerItemMapper get() {
        return new ClubBannerItemMapper();
    }

    public static final class InstanceHolder {
    }
}
