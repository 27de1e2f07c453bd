/*
 * Dagger Factory for CoachSkillsCardPresenter, whose get creates an instance through the
 * no-argument constructor, drops it, then throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachSkillsCardPresenter_Factory implements Factory<CoachSkillsCardPresenter> {
    @Override
    public CoachSkillsCardPresenter get() {
        new CoachSkillsCardPresenter();
        throw null;
    }
}
