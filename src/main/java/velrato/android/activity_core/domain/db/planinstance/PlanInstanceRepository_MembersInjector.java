/*
 * Implements Dagger's MembersInjector for PlanInstanceRepository; injectMembers casts the untyped
 * argument first, so any other type raises ClassCastException.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlanInstanceRepository_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    PlanInstanceRepository instance = (PlanInstanceRepository) o;
    throw null;
  }
}
