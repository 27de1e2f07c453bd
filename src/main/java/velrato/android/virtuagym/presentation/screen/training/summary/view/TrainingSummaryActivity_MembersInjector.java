/*
 * Member injector for TrainingSummaryActivity; injectMembers casts the given object, then throws
 * NullPointerException before assigning any member.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingSummaryActivity_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // A non-matching object fails here with ClassCastException.
        TrainingSummaryActivity activity = (TrainingSummaryActivity) instance;
        throw new NullPointerException();
    }
}
