/*
 * Implements Dagger's Factory contract for RecentSearchMapper, with get() as the method callers
 * use to obtain one.
 */
package velrato.android.virtuagym.domain.model.recentsearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RecentSearchMapper_Factory implements Factory<RecentSearchMapper> {
  @Override
  public RecentSearchMapper get() {
    throw null;
  }
}
