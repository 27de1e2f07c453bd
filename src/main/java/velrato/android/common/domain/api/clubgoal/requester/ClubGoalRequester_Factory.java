/*
 * Implements Dagger's Factory contract for ClubGoalRequester, the hook a component calls through
 * get() for that type.
 */
package velrato.android.common.domain.api.clubgoal.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubGoalRequester_Factory implements Factory<ClubGoalRequester> {
  @Override
  public ClubGoalRequester get() {
    throw null;
  }
}
