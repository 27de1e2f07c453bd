/*
 * Implements Dagger's MembersInjector for PlanDefinitionFactory; injectMembers casts the untyped
 * argument first, so any other type raises ClassCastException.
 */
package velrato.android.activity_core.domain.model.plandefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlanDefinitionFactory_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    PlanDefinitionFactory instance = (PlanDefinitionFactory) o;
    throw null;
  }
}
