/*
 * MembersInjector for CoachClientAccountPresenter. injectMembers casts its argument, so a wrong
 * type raises ClassCastException; after the cast, `throw null` raises a NullPointerException and
 * no field is set.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachClientAccountPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientAccountPresenter presenter = (CoachClientAccountPresenter) instance;
    throw null;
  }
}
