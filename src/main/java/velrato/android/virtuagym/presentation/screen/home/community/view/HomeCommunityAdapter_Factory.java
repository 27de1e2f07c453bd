/*
 * Dagger Factory for HomeCommunityAdapter; get() returns a newly constructed adapter on each call,
 * so two callers asking for one never receive the same object.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeCommunityAdapter_Factory implements Factory<HomeCommunityAdapter> {
  @Override
  public HomeCommunityAdapter get() {
    return new HomeCommunityAdapter();
  }

  public static final class InstanceHolder {
  }
}
