/*
 * Dagger-generated factory type that declares, through Factory's get(), how the graph obtains a
 * CoachProfileRequester.
 */
package velrato.android.coaching.domain.api.coachprofile.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CoachProfileRequester_Factory implements Factory<CoachProfileRequester> {
  @Override
  public CoachProfileRequester get() {
    throw null;
  }
}
