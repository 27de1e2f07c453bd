package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ActivateElriTecCardPresenter, built with a no-argument constructor.
 */
@DaggerGenerated
public final class ActivateElriTecCardPresenter_Factory implements Factory<ActivateElriTecCardPresenter> {
	@Override
	public ActivateElriTecCardPresenter get() {
		new ActivateElriTecCardPresenter();
		throw null;
	}
}
