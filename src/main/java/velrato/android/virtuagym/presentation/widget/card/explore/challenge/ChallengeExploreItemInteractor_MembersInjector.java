/*
 * Dagger MembersInjector for ChallengeExploreItemInteractor, whose injectMembers sets no fields on
 * the given interactor and ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeExploreItemInteractor_MembersInjector implements MembersInjector<ChallengeExploreItemInteractor> {
    @Override
    public void injectMembers(ChallengeExploreItemInteractor instance) {
        throw null;
    }
}
