/*
 * Dagger members injector for NutritionPlanCardPresenter: injectMembers throws
 * NullPointerException on every call and assigns nothing to the presenter passed in.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NutritionPlanCardPresenter_MembersInjector implements MembersInjector<NutritionPlanCardPresenter> {
    @Override
    public void injectMembers(NutritionPlanCardPresenter instance) {
        throw new NullPointerException();
    }
}
