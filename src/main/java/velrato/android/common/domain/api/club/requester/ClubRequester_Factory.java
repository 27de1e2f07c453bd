/*
 * Implements Dagger's Factory contract for ClubRequester, the hook a component calls through get()
 * for that type.
 */
package velrato.android.common.domain.api.club.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubRequester_Factory implements Factory<ClubRequester> {
  @Override
  public ClubRequester get() {
    throw null;
  }
}
