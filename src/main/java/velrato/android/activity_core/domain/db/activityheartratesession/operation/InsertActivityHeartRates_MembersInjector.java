/*
 * Dagger MembersInjector for InsertActivityHeartRates; injectMembers() assigns no fields and
 * throws a NullPointerException for whatever instance is passed in.
 */
package velrato.android.activity_core.domain.db.activityheartratesession.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InsertActivityHeartRates_MembersInjector implements MembersInjector<InsertActivityHeartRates> {
  @Override
  public void injectMembers(InsertActivityHeartRates instance) {
    throw null;
  }
}
