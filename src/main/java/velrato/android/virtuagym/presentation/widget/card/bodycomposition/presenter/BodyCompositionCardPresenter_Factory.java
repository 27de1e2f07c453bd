/*
 * Dagger Factory for BodyCompositionCardPresenter; get() is the provider a component invokes when
 * this presenter is requested, beginning with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BodyCompositionCardPresenter_Factory implements Factory<BodyCompositionCardPresenter> {
	@Override
	public BodyCompositionCardPresenter get() {
		new BodyCompositionCardPresenter();
		throw null;
	}
}
