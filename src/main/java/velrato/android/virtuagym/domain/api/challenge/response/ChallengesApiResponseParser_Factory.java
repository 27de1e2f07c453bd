/*
 * Dagger Factory for ChallengesApiResponseParser, where every get() call returns a newly
 * constructed parser, so two requests never receive the same object.
 */
package velrato.android.virtuagym.domain.api.challenge.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengesApiResponseParser_Factory implements Factory<ChallengesApiResponseParser> {
  @Override
  public ChallengesApiResponseParser get() {
    return new ChallengesApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
