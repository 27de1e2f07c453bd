/*
 * Exposes CoachClientActivationInteractor to Dagger through the Factory interface; no field of the
 * interactor is set in this class.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for CoachClientActivationInteractor.
 */
@DaggerGenerated
public final class CoachClientActivationInteractor_Factory implements Factory<CoachClientActivationInteractor> {
	@Override
	public CoachClientActivationInteractor get() {
		throw null;
	}
}
