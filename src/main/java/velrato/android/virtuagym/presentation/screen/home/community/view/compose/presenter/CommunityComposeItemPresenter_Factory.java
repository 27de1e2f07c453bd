/*
 * Dagger Factory binding for CommunityComposeItemPresenter; get() takes no arguments, so nothing
 * is passed in from the caller when a presenter is requested.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.compose.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunityComposeItemPresenter_Factory implements Factory<CommunityComposeItemPresenter> {
  @Override
  public CommunityComposeItemPresenter get() {
    throw null;
  }
}
