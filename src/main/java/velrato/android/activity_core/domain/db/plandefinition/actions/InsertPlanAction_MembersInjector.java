/*
 * Dagger MembersInjector for InsertPlanAction; injectMembers() assigns no fields and throws a
 * NullPointerException for whatever instance is passed.
 */
package velrato.android.activity_core.domain.db.plandefinition.actions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InsertPlanAction_MembersInjector implements MembersInjector<InsertPlanAction> {
  @Override
  public void injectMembers(InsertPlanAction instance) {
    throw null;
  }
}
