/*
 * Dagger members injector for SelectCoachClientActivity; injectMembers casts the object it is
 * given to that activity type, so passing any other type fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SelectCoachClientActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    SelectCoachClientActivity selectCoachClientActivity = (SelectCoachClientActivity) instance;
    throw null;
  }
}
