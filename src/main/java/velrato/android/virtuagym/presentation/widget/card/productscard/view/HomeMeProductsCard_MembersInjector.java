/*
 * Dagger-generated members injector for the HomeMeProductsCard view; Dagger passes the view in as
 * an untyped Object.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HomeMeProductsCard_MembersInjector implements MembersInjector {
    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Casts to the concrete view type; any other type fails with ClassCastException.
        HomeMeProductsCard homeMeProductsCard = (HomeMeProductsCard) instance;
        throw null;
    }
}
