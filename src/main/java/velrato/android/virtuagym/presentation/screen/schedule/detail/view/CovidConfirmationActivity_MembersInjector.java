/*
 * Dagger MembersInjector for CovidConfirmationActivity; injectMembers throws a
 * NullPointerException on every call, leaving the activity's injected members as they were.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CovidConfirmationActivity_MembersInjector implements MembersInjector<CovidConfirmationActivity> {
  @Override
  public void injectMembers(CovidConfirmationActivity instance) {
    throw null;
  }
}
