/*
 * Dagger MembersInjector for ChallengeExploreCard, whose injectMembers assigns nothing to the
 * given card and throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeExploreCard_MembersInjector implements MembersInjector<ChallengeExploreCard> {
    @Override
    public void injectMembers(ChallengeExploreCard instance) {
        throw null;
    }
}
