/*
 * Implements Dagger's raw MembersInjector for AccessFragmentPresenter, receiving the presenter
 * through injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Both warnings come from implementing MembersInjector as a raw type.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class AccessFragmentPresenter_MembersInjector implements MembersInjector {

  public AccessFragmentPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // A non-null argument that is not an AccessFragmentPresenter fails this cast with
    // ClassCastException.
    AccessFragmentPresenter instance = (AccessFragmentPresenter) o;
    throw null;
  }

}
