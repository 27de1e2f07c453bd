/*
 * Dagger factory whose get() throws null, so each call ends in a NullPointerException and never
 * returns a requester.
 */
package velrato.android.virtuagym.domain.api.clubevent.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachClientClubEventRequester_Factory implements Factory<CoachClientClubEventRequester> {
  @Override
  public CoachClientClubEventRequester get() {
    throw null;
  }
}
