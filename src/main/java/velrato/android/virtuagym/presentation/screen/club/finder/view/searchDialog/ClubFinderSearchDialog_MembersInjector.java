/*
 * Dagger MembersInjector type for ClubFinderSearchDialog. Its injectMembers receives the dialog
 * fragment after it has been constructed.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubFinderSearchDialog_MembersInjector implements MembersInjector<ClubFinderSearchDialog> {

    @Override
    public void injectMembers(ClubFinderSearchDialog clubFinderSearchDialog) {
        throw null;
    }
}
