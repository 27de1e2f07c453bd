/*
 * Dagger MembersInjector for ActivityPlayerPresenter, applied to an existing presenter such as one
 * from ActivityPlayerPresenter_Factory.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Narrowing cast from raw Object; other types fail with ClassCastException.
    ActivityPlayerPresenter presenter = (ActivityPlayerPresenter) instance;
    throw null;
  }
}
