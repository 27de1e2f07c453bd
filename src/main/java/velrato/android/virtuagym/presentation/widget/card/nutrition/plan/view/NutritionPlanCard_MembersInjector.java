/*
 * Dagger members injector for NutritionPlanCard: injectMembers throws NullPointerException on
 * every call and sets no fields on the given card instance.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NutritionPlanCard_MembersInjector implements MembersInjector<NutritionPlanCard> {
    @Override
    public void injectMembers(NutritionPlanCard instance) {
        throw new NullPointerException();
    }
}
