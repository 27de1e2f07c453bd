/*
 * Dagger Factory for FitnessAccessRequester, which exposes the type to a component through the
 * single get() method that Factory requires.
 */
package velrato.android.virtuagym.domain.api.access.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FitnessAccessRequester_Factory implements Factory<FitnessAccessRequester> {
  @Override
  public FitnessAccessRequester get() {
    throw null;
  }
}
