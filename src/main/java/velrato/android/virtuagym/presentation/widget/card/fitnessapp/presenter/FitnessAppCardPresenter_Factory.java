/*
 * Dagger factory for FitnessAppCardPresenter. Its get method builds a presenter with the
 * no-argument constructor and then throws instead of returning it.
 */
package velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FitnessAppCardPresenter_Factory implements Factory<FitnessAppCardPresenter> {
    @Override
    public FitnessAppCardPresenter get() {
        // The new presenter is never stored, so only its constructor's side effects happen before
        // the NullPointerException below.
        new FitnessAppCardPresenter();
        throw new NullPointerException();
    }
}
