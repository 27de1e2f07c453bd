/*
 * Dagger Factory for ChallengeRequester, through whose get() method a component obtains that type.
 */
package velrato.android.virtuagym.domain.api.challenge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeRequester_Factory implements Factory<ChallengeRequester> {
  @Override
  public ChallengeRequester get() {
    throw null;
  }
}
