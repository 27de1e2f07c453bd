/*
 * Dagger members injector for NutritionHistoryCard: injectMembers throws NullPointerException on
 * every call and leaves the given card untouched, with no fields set.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NutritionHistoryCard_MembersInjector implements MembersInjector<NutritionHistoryCard> {
    @Override
    public void injectMembers(NutritionHistoryCard instance) {
        throw new NullPointerException();
    }
}
