/*
 * Implements Dagger's raw MembersInjector for AccessFragment, which receives the fragment through
 * injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class AccessFragment_MembersInjector implements MembersInjector {

  // Takes no dependencies, so the injector stores nothing.
  public AccessFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // Any non-null object of another type makes this cast throw ClassCastException.
    AccessFragment instance = (AccessFragment) o;
    throw null;
  }

}
