/*
 * Dagger MembersInjector for ReplaceAllActivityDefinitions; injectMembers() assigns no fields and
 * throws a NullPointerException for whatever instance is passed.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplaceAllActivityDefinitions_MembersInjector implements MembersInjector<ReplaceAllActivityDefinitions> {
  @Override
  public void injectMembers(ReplaceAllActivityDefinitions instance) {
    throw null;
  }
}
