/*
 * Dagger members injector for ProIntakePresenter; injectMembers sets no fields on the given
 * instance and ends by throwing a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class ProIntakePresenter_MembersInjector implements MembersInjector<ProIntakePresenter> {
  @Override
  public void injectMembers(ProIntakePresenter instance) {
    throw null;
  }
}
