/*
 * Dagger members injector for ProIntakeActivity; injectMembers assigns nothing to the passed
 * activity and exits every call by throwing a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class ProIntakeActivity_MembersInjector implements MembersInjector<ProIntakeActivity> {
  @Override
  public void injectMembers(ProIntakeActivity instance) {
    throw null;
  }
}
