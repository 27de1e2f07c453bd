/*
 * Implements Dagger's MembersInjector for PlanDefinitionMapper; injectMembers casts the untyped
 * argument first, so any other type raises ClassCastException.
 */
package velrato.android.activity_core.domain.model.plandefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlanDefinitionMapper_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    PlanDefinitionMapper instance = (PlanDefinitionMapper) o;
    throw null;
  }
}
