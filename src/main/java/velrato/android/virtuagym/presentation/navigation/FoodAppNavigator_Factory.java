/*
 * Dagger-generated provider for FoodAppNavigator, exposed through the raw Factory type so get()
 * yields a plain Object.
 */
package velrato.android.virtuagym.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FoodAppNavigator_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
