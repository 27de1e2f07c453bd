/*
 * Dagger Factory for ActivityDefinitionRepository whose get() throws a NullPointerException and
 * never returns a repository instance.
 */
package velrato.android.activity_core.domain.db.activitydefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDefinitionRepository_Factory implements Factory<ActivityDefinitionRepository> {
  @Override
  public ActivityDefinitionRepository get() {
    throw null;
  }
}
