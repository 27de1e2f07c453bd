/*
 * Dagger MembersInjector for PlanDefinitionDataMapper; injectMembers() assigns no fields and
 * throws a NullPointerException for whatever instance is passed.
 */
package velrato.android.activity_core.domain.db.plandefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlanDefinitionDataMapper_MembersInjector implements MembersInjector<PlanDefinitionDataMapper> {
  @Override
  public void injectMembers(PlanDefinitionDataMapper instance) {
    throw null;
  }
}
