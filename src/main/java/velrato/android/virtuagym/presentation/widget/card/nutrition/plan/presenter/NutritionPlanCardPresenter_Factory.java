/*
 * Dagger factory for NutritionPlanCardPresenter. Its get method builds a presenter through the
 * no-argument constructor and then throws instead of returning it.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NutritionPlanCardPresenter_Factory implements Factory<NutritionPlanCardPresenter> {
    @Override
    public NutritionPlanCardPresenter get() {
        // Only the constructor's side effects survive, because the presenter is dropped before the
        // NullPointerException.
        new NutritionPlanCardPresenter();
        throw new NullPointerException();
    }
}
