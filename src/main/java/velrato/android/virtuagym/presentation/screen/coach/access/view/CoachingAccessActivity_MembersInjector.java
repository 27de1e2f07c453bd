/*
 * Dagger members injector for CoachingAccessActivity; injectMembers assigns nothing to the given
 * activity and always ends by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachingAccessActivity_MembersInjector implements MembersInjector<CoachingAccessActivity> {

    @Override
    public void injectMembers(CoachingAccessActivity coachingAccessActivity) {
        throw null;
    }
}
