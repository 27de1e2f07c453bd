/*
 * Dagger Factory binding for HomeCommunityPresenter; as a Factory it is also a Provider, letting
 * the component request presenters through get().
 */
package velrato.android.virtuagym.presentation.screen.home.community.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeCommunityPresenter_Factory implements Factory<HomeCommunityPresenter> {
  @Override
  public HomeCommunityPresenter get() {
    new HomeCommunityPresenter();
    throw null;
  }
}
