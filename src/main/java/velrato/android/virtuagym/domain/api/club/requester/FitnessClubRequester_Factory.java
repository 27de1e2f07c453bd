/*
 * Dagger Factory for FitnessClubRequester, which supplies that type to a component through the
 * single get() method Factory declares.
 */
package velrato.android.virtuagym.domain.api.club.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FitnessClubRequester_Factory implements Factory<FitnessClubRequester> {
  @Override
  public FitnessClubRequester get() {
    throw null;
  }
}
