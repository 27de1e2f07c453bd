/*
 * Dagger-generated provider for HomeMeProductsCardPresenter; its get() method builds the presenter
 * through the no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HomeMeProductsCardPresenter_Factory implements Factory {
    @Override // javax.inject.Provider
    public Object get() {
        // Constructed here rather than injected, because the presenter takes no constructor
        // arguments.
        new HomeMeProductsCardPresenter();
        throw null;
    }
}
