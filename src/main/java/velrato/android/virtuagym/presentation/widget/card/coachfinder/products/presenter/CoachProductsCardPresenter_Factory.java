/*
 * Dagger Factory for CoachProductsCardPresenter, whose get builds an instance with the no-argument
 * constructor, discards it, then throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachProductsCardPresenter_Factory implements Factory<CoachProductsCardPresenter> {
    @Override
    public CoachProductsCardPresenter get() {
        new CoachProductsCardPresenter();
        throw null;
    }
}
