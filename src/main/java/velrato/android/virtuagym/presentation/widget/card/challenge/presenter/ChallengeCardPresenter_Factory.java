/*
 * Dagger Factory for ChallengeCardPresenter; get() is the provider a component invokes when the
 * presenter is requested, starting from its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeCardPresenter_Factory implements Factory<ChallengeCardPresenter> {
	@Override
	public ChallengeCardPresenter get() {
		new ChallengeCardPresenter();
		throw null;
	}
}
