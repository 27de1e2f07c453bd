/*
 * Implements Dagger's MembersInjector for InsertPlanInstances; injectMembers casts the untyped
 * argument first, so any other type raises ClassCastException.
 */
package velrato.android.activity_core.domain.db.planinstance.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InsertPlanInstances_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    InsertPlanInstances instance = (InsertPlanInstances) o;
    throw null;
  }
}
