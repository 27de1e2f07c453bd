/*
 * Dagger members injector for WeightIntakeFragment; injectMembers sets nothing on the given
 * fragment and always ends by throwing a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.weight.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class WeightIntakeFragment_MembersInjector implements MembersInjector<WeightIntakeFragment> {
  @Override
  public void injectMembers(WeightIntakeFragment instance) {
    throw null;
  }
}
