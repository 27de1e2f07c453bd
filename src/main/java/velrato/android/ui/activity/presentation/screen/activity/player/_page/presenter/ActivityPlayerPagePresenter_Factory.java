/*
 * Dagger Factory for ActivityPlayerPagePresenter, whose get builds the presenter with its
 * no-argument constructor.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerPagePresenter_Factory implements Factory {
  @Override
  public Object get() {
    // Construction comes first; member injection by ActivityPlayerPagePresenter_MembersInjector is
    // a separate step.
    new ActivityPlayerPagePresenter();
    throw null;
  }
}
