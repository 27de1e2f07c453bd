/*
 * Dagger MembersInjector for ChallengeExploreCardPresenter, whose injectMembers assigns nothing to
 * the given presenter and ends by throwing a NullPointerException from throw null.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeExploreCardPresenter_MembersInjector implements MembersInjector<ChallengeExploreCardPresenter> {
    @Override
    public void injectMembers(ChallengeExploreCardPresenter instance) {
        throw null;
    }
}
