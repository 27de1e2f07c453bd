/*
 * Member injector for TrainingDetailsOnboardingActivity; injectMembers casts the argument and then
 * throws NullPointerException without setting any field.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingDetailsOnboardingActivity_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // Null passes this cast and reaches the throw; other types raise ClassCastException.
        TrainingDetailsOnboardingActivity activity = (TrainingDetailsOnboardingActivity) instance;
        throw new NullPointerException();
    }
}
