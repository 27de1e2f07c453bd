package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ElriTecActivationInteractor.
 */
@DaggerGenerated
public final class ElriTecActivationInteractor_Factory implements Factory<ElriTecActivationInteractor> {
	@Override
	public ElriTecActivationInteractor get() {
		throw null;
	}
}
