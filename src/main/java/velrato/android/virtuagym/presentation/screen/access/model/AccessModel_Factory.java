/*
 * Dagger-generated provider for AccessModel, exposed through the raw Factory type so get() yields
 * a plain Object.
 */
package velrato.android.virtuagym.presentation.screen.access.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AccessModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
