/*
 * Dagger Factory for ClubBannerWidgetItemRepository; get consists only of throw null, so every
 * call raises a NullPointerException and no repository is returned.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubBannerWidgetItemRepository_Factory implements Factory<ClubBannerWidgetItemRepository> {
    @Override
    public ClubBannerWidgetItemRepository get() {
        throw null;
    }
}
