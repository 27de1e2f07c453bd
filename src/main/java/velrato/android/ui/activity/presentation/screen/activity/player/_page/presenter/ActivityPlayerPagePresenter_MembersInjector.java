/*
 * Dagger MembersInjector for ActivityPlayerPagePresenter, run on a presenter that already exists,
 * such as one built by ActivityPlayerPagePresenter_Factory.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerPagePresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Narrows the raw Object argument; any other type fails with ClassCastException.
    ActivityPlayerPagePresenter presenter = (ActivityPlayerPagePresenter) instance;
    throw null;
  }
}
