/*
 * Dagger MembersInjector for ClubBannerWidgetRetrieveInteractor; injectMembers consists only of
 * throw null, so it raises a NullPointerException and leaves the passed instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubBannerWidgetRetrieveInteractor_MembersInjector implements MembersInjector<ClubBannerWidgetRetrieveInteractor> {
    @Override
    public void injectMembers(ClubBannerWidgetRetrieveInteractor instance) {
        throw null;
    }
}
