/*
 * Dagger Factory for ChallengeExploreItemInteractor, whose get constructs nothing and throws a
 * NullPointerException, so no interactor is returned.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeExploreItemInteractor_Factory implements Factory<ChallengeExploreItemInteractor> {
    @Override
    public ChallengeExploreItemInteractor get() {
        throw null;
    }
}
