/*
 * Dagger MembersInjector for CoachSkillsCard, whose injectMembers assigns nothing to the given
 * card and throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachSkillsCard_MembersInjector implements MembersInjector<CoachSkillsCard> {
    @Override
    public void injectMembers(CoachSkillsCard instance) {
        throw null;
    }
}
