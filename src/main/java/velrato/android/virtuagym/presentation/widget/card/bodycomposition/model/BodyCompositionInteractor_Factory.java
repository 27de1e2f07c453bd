/*
 * Dagger Factory for BodyCompositionInteractor; get() is the provider invoked when the graph needs
 * the interactor, beginning with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BodyCompositionInteractor_Factory implements Factory<BodyCompositionInteractor> {
	@Override
	public BodyCompositionInteractor get() {
		new BodyCompositionInteractor();
		throw null;
	}
}
