/*
 * Dagger Factory for ChallengeExploreCardPresenter, whose get builds an instance with the
 * no-argument constructor, discards it, then throws a NullPointerException instead.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeExploreCardPresenter_Factory implements Factory<ChallengeExploreCardPresenter> {
    @Override
    public ChallengeExploreCardPresenter get() {
        new ChallengeExploreCardPresenter();
        throw null;
    }
}
