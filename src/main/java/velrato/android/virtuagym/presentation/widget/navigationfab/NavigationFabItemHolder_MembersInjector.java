/*
 * Implements Dagger's raw MembersInjector for NavigationFabItemHolder, whose injectMembers takes
 * the holder as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * The raw MembersInjector type is the source of both suppressed warnings.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class NavigationFabItemHolder_MembersInjector implements MembersInjector {

  public NavigationFabItemHolder_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // Casting first means a non-null argument of the wrong type fails with ClassCastException
    // before anything else runs.
    NavigationFabItemHolder instance = (NavigationFabItemHolder) o;
    throw null;
  }

}
