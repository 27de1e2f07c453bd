/*
 * Dagger MembersInjector for CoachProductsCard, whose injectMembers assigns nothing to the given
 * card and throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.products.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachProductsCard_MembersInjector implements MembersInjector<CoachProductsCard> {
    @Override
    public void injectMembers(CoachProductsCard instance) {
        throw null;
    }
}
