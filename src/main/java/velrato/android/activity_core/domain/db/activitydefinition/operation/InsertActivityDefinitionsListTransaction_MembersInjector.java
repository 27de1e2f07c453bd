/*
 * Dagger MembersInjector for InsertActivityDefinitionsListTransaction; injectMembers() assigns no
 * fields and throws a NullPointerException for whatever instance is passed in.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InsertActivityDefinitionsListTransaction_MembersInjector implements MembersInjector<InsertActivityDefinitionsListTransaction> {
  @Override
  public void injectMembers(InsertActivityDefinitionsListTransaction instance) {
    throw null;
  }
}
