/*
 * Dagger Factory for PlanDefinitionDataMapper whose get() throws a NullPointerException and never
 * returns a mapper to callers.
 */
package velrato.android.activity_core.domain.db.plandefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlanDefinitionDataMapper_Factory implements Factory<PlanDefinitionDataMapper> {
  @Override
  public PlanDefinitionDataMapper get() {
    throw null;
  }
}
