/*
 * MembersInjector for ActivateCoachClientWebViewActivity. injectMembers casts its argument, so a
 * wrong type raises ClassCastException; after the cast, `throw null` raises a NullPointerException
 * and no field is set.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.activate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivateCoachClientWebViewActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ActivateCoachClientWebViewActivity activity = (ActivateCoachClientWebViewActivity) instance;
    throw null;
  }
}
