/*
 * Dagger factory whose get() builds a new ClubGoalApiResponseParser on every call, so no parser
 * instance is shared between injections.
 */
package velrato.android.common.domain.api.clubgoal.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubGoalApiResponseParser_Factory implements Factory<ClubGoalApiResponseParser> {
  @Override
  public ClubGoalApiResponseParser get() {
    return new ClubGoalApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
