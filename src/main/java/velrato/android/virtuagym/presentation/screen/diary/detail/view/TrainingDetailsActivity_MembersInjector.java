/*
 * Dagger MembersInjector for TrainingDetailsActivity. Its method is handed the activity but
 * injects none of its members.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingDetailsActivity_MembersInjector implements MembersInjector<TrainingDetailsActivity> {

  /**
   * The Android framework constructs activities, not Dagger, so an activity's dependencies can
   * only arrive through members injection like this.
   */
  @Override
  public void injectMembers(TrainingDetailsActivity instance) {
    // Always fails with a NullPointerException.
    throw null;
  }

}
