package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for PrideRelSearchServiceItem; it sets injected members on an instance
 * that already exists.
 */
@DaggerGenerated
public final class PrideRelSearchServiceItem_MembersInjector implements MembersInjector<PrideRelSearchServiceItem> {

    @Override
    public void injectMembers(PrideRelSearchServiceItem prideRelSearchServiceItem) {
        throw null;
    }
}
