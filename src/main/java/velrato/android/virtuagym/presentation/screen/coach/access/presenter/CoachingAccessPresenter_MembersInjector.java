/*
 * Dagger members injector for CoachingAccessPresenter; injectMembers assigns nothing to the given
 * presenter and always ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachingAccessPresenter_MembersInjector implements MembersInjector<CoachingAccessPresenter> {

    @Override
    public void injectMembers(CoachingAccessPresenter coachingAccessPresenter) {
        throw null;
    }
}
