/*
 * Dagger Factory for UnusedPlanDefinitionRepository whose get() throws a NullPointerException and
 * never returns a repository to callers.
 */
package velrato.android.activity_core.domain.db.plandefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UnusedPlanDefinitionRepository_Factory implements Factory<UnusedPlanDefinitionRepository> {
  @Override
  public UnusedPlanDefinitionRepository get() {
    throw null;
  }
}
