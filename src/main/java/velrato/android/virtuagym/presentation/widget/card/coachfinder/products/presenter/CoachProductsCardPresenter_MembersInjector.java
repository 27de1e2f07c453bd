/*
 * Dagger MembersInjector for CoachProductsCardPresenter, whose injectMembers assigns nothing to
 * the given presenter and ends by throwing a NullPointerException from throw null.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachProductsCardPresenter_MembersInjector implements MembersInjector<CoachProductsCardPresenter> {
    @Override
    public void injectMembers(CoachProductsCardPresenter instance) {
        throw null;
    }
}
