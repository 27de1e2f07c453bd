/*
 * Dagger MembersInjector for ClubBannerWidgetItemRepository; injectMembers consists only of throw
 * null, so it raises a NullPointerException and leaves the passed instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubBannerWidgetItemRepository_MembersInjector implements MembersInjector<ClubBannerWidgetItemRepository> {
    @Override
    public void injectMembers(ClubBannerWidgetItemRepository instance) {
        throw null;
    }
}
