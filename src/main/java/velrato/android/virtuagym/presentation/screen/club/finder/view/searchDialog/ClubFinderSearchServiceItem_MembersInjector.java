/*
 * Dagger MembersInjector type for ClubFinderSearchServiceItem. Its one method, injectMembers,
 * receives an existing ClubFinderSearchServiceItem instance.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubFinderSearchServiceItem_MembersInjector implements MembersInjector<ClubFinderSearchServiceItem> {

    @Override
    public void injectMembers(ClubFinderSearchServiceItem clubFinderSearchServiceItem) {
        throw null;
    }
}
