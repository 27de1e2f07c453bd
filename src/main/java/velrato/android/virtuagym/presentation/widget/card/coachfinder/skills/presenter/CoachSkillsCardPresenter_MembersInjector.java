/*
 * Dagger MembersInjector for CoachSkillsCardPresenter, whose injectMembers sets nothing on the
 * given presenter and ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachSkillsCardPresenter_MembersInjector implements MembersInjector<CoachSkillsCardPresenter> {
    @Override
    public void injectMembers(CoachSkillsCardPresenter instance) {
        throw null;
    }
}
