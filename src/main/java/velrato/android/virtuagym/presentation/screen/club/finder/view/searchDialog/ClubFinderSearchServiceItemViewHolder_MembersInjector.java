/*
 * Dagger MembersInjector type for ClubFinderSearchServiceItemViewHolder. Its single method,
 * injectMembers, receives a view holder that has already been constructed.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubFinderSearchServiceItemViewHolder_MembersInjector implements MembersInjector<ClubFinderSearchServiceItemViewHolder> {

    @Override
    public void injectMembers(ClubFinderSearchServiceItemViewHolder clubFinderSearchServiceItemViewHolder) {
        throw null;
    }
}
