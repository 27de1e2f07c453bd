/*
 * Lets Dagger obtain ActivateCoachClientCardPresenter through the Factory interface; the
 * presenter's injected lateinit fields are not set in this class.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ActivateCoachClientCardPresenter, built with a no-argument constructor.
 */
@DaggerGenerated
public final class ActivateCoachClientCardPresenter_Factory implements Factory<ActivateCoachClientCardPresenter> {
	@Override
	public ActivateCoachClientCardPresenter get() {
		new ActivateCoachClientCardPresenter();
		throw null;
	}
}
