/*
 * Dagger-generated member injector for FoodAppNavigator; injectMembers casts its raw Object
 * argument to the navigator type.
 */
package velrato.android.virtuagym.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FoodAppNavigator_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    FoodAppNavigator navigator = (FoodAppNavigator) instance;
    throw null;
  }
}
