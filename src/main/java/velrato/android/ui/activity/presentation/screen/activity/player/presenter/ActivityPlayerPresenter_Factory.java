/*
 * Dagger Factory for ActivityPlayerPresenter; get builds the presenter with its no-argument
 * constructor.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // A new presenter is made on every call; nothing is cached in this factory.
    new ActivityPlayerPresenter();
    throw null;
  }
}
