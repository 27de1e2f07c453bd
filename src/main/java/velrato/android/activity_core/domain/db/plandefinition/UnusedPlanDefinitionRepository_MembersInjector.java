/*
 * Dagger MembersInjector for UnusedPlanDefinitionRepository; injectMembers() assigns no fields and
 * throws a NullPointerException for whatever instance is passed.
 */
package velrato.android.activity_core.domain.db.plandefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UnusedPlanDefinitionRepository_MembersInjector implements MembersInjector<UnusedPlanDefinitionRepository> {
  @Override
  public void injectMembers(UnusedPlanDefinitionRepository instance) {
    throw null;
  }
}
