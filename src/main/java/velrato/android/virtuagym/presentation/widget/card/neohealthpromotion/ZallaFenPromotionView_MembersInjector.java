/*
 * Dagger members injector for ZallaFenPromotionView: injectMembers throws NullPointerException on
 * every call and does not touch the view it is passed.
 */
package velrato.android.virtuagym.presentation.widget.card.neohealthpromotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ZallaFenPromotionView_MembersInjector implements MembersInjector<ZallaFenPromotionView> {
    @Override
    public void injectMembers(ZallaFenPromotionView instance) {
        throw new NullPointerException();
    }
}
