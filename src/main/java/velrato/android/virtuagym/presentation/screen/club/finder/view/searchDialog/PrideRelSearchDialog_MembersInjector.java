package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for PrideRelSearchDialog; it fills the dialog's injected fields after
 * construction.
 */
@DaggerGenerated
public final class PrideRelSearchDialog_MembersInjector implements MembersInjector<PrideRelSearchDialog> {

    @Override
    public void injectMembers(PrideRelSearchDialog prideRelSearchDialog) {
        throw null;
    }
}
