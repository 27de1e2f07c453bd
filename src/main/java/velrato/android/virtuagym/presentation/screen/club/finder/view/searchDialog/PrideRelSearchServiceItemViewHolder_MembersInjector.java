package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for PrideRelSearchServiceItemViewHolder; Dagger calls it on a holder
 * that already exists rather than creating one.
 */
@DaggerGenerated
public final class PrideRelSearchServiceItemViewHolder_MembersInjector implements MembersInjector<PrideRelSearchServiceItemViewHolder> {

    @Override
    public void injectMembers(PrideRelSearchServiceItemViewHolder prideRelSearchServiceItemViewHolder) {
        throw null;
    }
}
