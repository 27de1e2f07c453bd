/*
 * Dagger-generated provider for AccessView, exposed through the raw Factory type so get() yields a
 * plain Object.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AccessView_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
