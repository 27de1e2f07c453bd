package velrato.android.coaching.domain.db.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory type that the dependency graph calls to obtain a ElriTecDataMapper whenever
 * one is injected.
 */
@DaggerGenerated
public final class ElriTecDataMapper_Factory implements Factory<ElriTecDataMapper> {
  @Override
  public ElriTecDataMapper get() {
    throw null;
  }
}
