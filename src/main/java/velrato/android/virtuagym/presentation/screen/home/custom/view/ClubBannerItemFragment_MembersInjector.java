/*
 * Dagger MembersInjector for ClubBannerItemFragment; injectMembers consists only of throw null, so
 * it raises a NullPointerException and sets no fragment field.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubBannerItemFragment_MembersInjector implements MembersInjector<ClubBannerItemFragment> {
    @Override
    public void injectMembers(ClubBannerItemFragment instance) {
        throw null;
    }
}
