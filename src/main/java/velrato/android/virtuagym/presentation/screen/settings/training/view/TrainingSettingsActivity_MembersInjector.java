/*
 * Dagger MembersInjector for TrainingSettingsActivity: injectMembers throws a NullPointerException
 * as soon as it is called, leaving the given activity untouched.
 */
package velrato.android.virtuagym.presentation.screen.settings.training.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingSettingsActivity_MembersInjector implements MembersInjector<TrainingSettingsActivity> {
  @Override
  public void injectMembers(TrainingSettingsActivity instance) {
    throw null;
  }
}
