/*
 * Implements Dagger's raw MembersInjector for BrandAwareNavigationFab, receiving an instance that
 * already exists through injectMembers.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class BrandAwareNavigationFab_MembersInjector implements MembersInjector {

  // No constructor arguments, so no dependencies are stored on the injector.
  public BrandAwareNavigationFab_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // A non-null object of another type makes this cast throw ClassCastException, while null
    // passes it.
    BrandAwareNavigationFab instance = (BrandAwareNavigationFab) o;
    throw null;
  }

}
