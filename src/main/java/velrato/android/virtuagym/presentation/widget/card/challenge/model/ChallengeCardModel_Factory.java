/*
 * Dagger Factory for ChallengeCardModel, exposing get() as the provider a component calls whenever
 * a ChallengeCardModel is requested.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeCardModel_Factory implements Factory<ChallengeCardModel> {
	@Override
	public ChallengeCardModel get() {
		throw null;
	}
}
