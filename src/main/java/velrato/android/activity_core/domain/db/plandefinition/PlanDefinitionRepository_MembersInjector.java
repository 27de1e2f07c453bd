/*
 * Dagger MembersInjector for PlanDefinitionRepository; injectMembers() assigns no fields and
 * throws a NullPointerException for whatever instance is passed.
 */
package velrato.android.activity_core.domain.db.plandefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlanDefinitionRepository_MembersInjector implements MembersInjector<PlanDefinitionRepository> {
  @Override
  public void injectMembers(PlanDefinitionRepository instance) {
    throw null;
  }
}
