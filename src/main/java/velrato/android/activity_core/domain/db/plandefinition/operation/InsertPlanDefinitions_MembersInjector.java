/*
 * Implements Dagger's MembersInjector for InsertPlanDefinitions; injectMembers casts its untyped
 * argument to that class, so any other object raises ClassCastException.
 */
package velrato.android.activity_core.domain.db.plandefinition.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InsertPlanDefinitions_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    InsertPlanDefinitions instance = (InsertPlanDefinitions) o;
    throw null;
  }
}
