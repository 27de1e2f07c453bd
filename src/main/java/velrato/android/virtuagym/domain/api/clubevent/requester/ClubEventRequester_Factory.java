/*
 * Dagger Factory for ClubEventRequester, which makes the type available to a component through the
 * get() method required by Factory.
 */
package velrato.android.virtuagym.domain.api.clubevent.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubEventRequester_Factory implements Factory<ClubEventRequester> {
  @Override
  public ClubEventRequester get() {
    throw null;
  }
}
