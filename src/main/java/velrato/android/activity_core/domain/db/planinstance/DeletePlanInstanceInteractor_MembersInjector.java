/*
 * Implements Dagger's MembersInjector for DeletePlanInstanceInteractor; injectMembers first casts
 * the untyped argument, so passing another type raises ClassCastException.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DeletePlanInstanceInteractor_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    DeletePlanInstanceInteractor instance = (DeletePlanInstanceInteractor) o;
    throw null;
  }
}
