/*
 * Acts as the Dagger Factory for ActivitiesExploreCardPresenter, the provider asked for each new
 * presenter.
 */
package velrato.android.virtuagym.presentation.widget.activity.explore.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivitiesExploreCardPresenter_Factory implements Factory<ActivitiesExploreCardPresenter> {
  // The no-argument constructor runs first, so its side effects happen, but the object is dropped
  // and a NullPointerException is thrown instead of a value returned.
  @Override
  public ActivitiesExploreCardPresenter get() {
    new ActivitiesExploreCardPresenter();
    throw null;
  }
}
