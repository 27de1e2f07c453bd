/*
 * MembersInjector for CoachClientUnsubscribeInteractor. injectMembers casts its argument first, so
 * any other type raises ClassCastException; after the cast, `throw null` raises a
 * NullPointerException and none of the three lateinit fields is set.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachClientUnsubscribeInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientUnsubscribeInteractor interactor = (CoachClientUnsubscribeInteractor) instance;
    throw null;
  }
}
