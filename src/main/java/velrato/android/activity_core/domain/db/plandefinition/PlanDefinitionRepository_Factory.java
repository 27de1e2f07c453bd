/*
 * Dagger Factory for PlanDefinitionRepository whose get() throws a NullPointerException and never
 * returns a repository to callers.
 */
package velrato.android.activity_core.domain.db.plandefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlanDefinitionRepository_Factory implements Factory<PlanDefinitionRepository> {
  @Override
  public PlanDefinitionRepository get() {
    throw null;
  }
}
