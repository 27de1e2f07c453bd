/*
 * Dagger MembersInjector for FitnessBodyMetricDialogFactory, which acts on an instance that
 * already exists rather than constructing one.
 */
package velrato.android.virtuagym.presentation.screen.progress;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FitnessBodyMetricDialogFactory_MembersInjector
    implements MembersInjector<FitnessBodyMetricDialogFactory> {
  @Override
  public void injectMembers(FitnessBodyMetricDialogFactory instance) {
    // throw null makes each call end in a NullPointerException, and no member gets set.
    throw null;
  }
}
