package velrato.android.coaching.domain.db.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory type that the dependency graph calls to obtain a ElriTecRepository whenever
 * one is injected.
 */
@DaggerGenerated
public final class ElriTecRepository_Factory implements Factory<ElriTecRepository> {
  @Override
  public ElriTecRepository get() {
    throw null;
  }
}
