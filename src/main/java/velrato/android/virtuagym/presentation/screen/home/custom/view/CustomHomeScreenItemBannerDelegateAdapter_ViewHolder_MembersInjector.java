/*
 * Dagger MembersInjector for CustomHomeScreenItemBannerDelegateAdapter.ViewHolder; injectMembers
 * receives an existing holder, but its only statement is throw null, which raises a
 * NullPointerException before any field is set.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CustomHomeScreenItemBannerDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<CustomHomeScreenItemBannerDelegateAdapter.ViewHolder> {
    @Override
    public void injectMembers(CustomHomeScreenItemBannerDelegateAdapter.ViewHolder instance) {
        throw null;
    }
}
