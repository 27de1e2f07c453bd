/*
 * Implements Dagger's MembersInjector for PlanInstanceDurationInteractor; injectMembers casts its
 * untyped argument to that class, so other types raise ClassCastException.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlanInstanceDurationInteractor_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    PlanInstanceDurationInteractor instance = (PlanInstanceDurationInteractor) o;
    throw null;
  }
}
