/*
 * Raw-typed Dagger Factory for a JStyleServiceModule provision, whose get is declared to return a
 * plain Object.
 */
package velrato.android.features.zallafen.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class JStyleServiceModule_ProvidesActivityForDayDecoderFactory implements Factory {

  @Override
  public Object get() {
    throw null;
  }
}
