/*
 * Dagger-generated provider for DeeplinkHandler whose get() begins by reading the handler's static
 * Companion object.
 */
package velrato.android.virtuagym.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DeeplinkHandler_Factory implements Factory {
  @Override
  public Object get() {
    // Reading this static field makes the JVM initialize the DeeplinkHandler class if that has not
    // happened yet.
    Object companion = DeeplinkHandler.Companion;
    throw null;
  }
}
