/*
 * Dagger members injector for FitnessAppCardPresenter: injectMembers throws NullPointerException
 * on every call and never reads or changes the given instance, so no field is set.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FitnessAppCardPresenter_MembersInjector implements MembersInjector<FitnessAppCardPresenter> {
    @Override
    public void injectMembers(FitnessAppCardPresenter instance) {
        throw new NullPointerException();
    }
}
