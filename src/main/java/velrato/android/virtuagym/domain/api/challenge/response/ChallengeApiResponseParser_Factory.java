/*
 * Dagger Factory for ChallengeApiResponseParser, where each get() call builds a new parser with
 * the no-argument constructor, so callers never share an instance.
 */
package velrato.android.virtuagym.domain.api.challenge.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeApiResponseParser_Factory implements Factory<ChallengeApiResponseParser> {
  @Override
  public ChallengeApiResponseParser get() {
    return new ChallengeApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
