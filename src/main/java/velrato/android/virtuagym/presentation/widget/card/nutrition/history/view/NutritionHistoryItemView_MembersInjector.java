/*
 * Dagger members injector for NutritionHistoryItemView: injectMembers throws NullPointerException
 * on every call and never reads or changes the view it receives.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NutritionHistoryItemView_MembersInjector implements MembersInjector<NutritionHistoryItemView> {
    @Override
    public void injectMembers(NutritionHistoryItemView instance) {
        throw new NullPointerException();
    }
}
