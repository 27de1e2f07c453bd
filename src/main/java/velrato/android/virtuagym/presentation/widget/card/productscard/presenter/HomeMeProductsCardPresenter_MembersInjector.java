/*
 * Dagger-generated members injector for HomeMeProductsCardPresenter; it receives the target as a
 * plain Object through the raw MembersInjector interface.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HomeMeProductsCardPresenter_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Narrows the raw argument; an instance of any other type fails here with
        // ClassCastException.
        HomeMeProductsCardPresenter homeMeProductsCardPresenter = (HomeMeProductsCardPresenter) instance;
        throw null;
    }
}
