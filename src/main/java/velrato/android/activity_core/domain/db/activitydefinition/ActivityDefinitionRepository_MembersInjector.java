/*
 * Dagger MembersInjector for ActivityDefinitionRepository; injectMembers() assigns no fields and
 * throws a NullPointerException for any instance passed.
 */
package velrato.android.activity_core.domain.db.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityDefinitionRepository_MembersInjector implements MembersInjector<ActivityDefinitionRepository> {
  @Override
  public void injectMembers(ActivityDefinitionRepository instance) {
    throw null;
  }
}
