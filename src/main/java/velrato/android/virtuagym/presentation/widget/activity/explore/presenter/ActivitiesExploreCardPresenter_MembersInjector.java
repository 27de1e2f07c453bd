/*
 * Implements MembersInjector for ActivitiesExploreCardPresenter, the Dagger hook for filling
 * members of an instance already constructed.
 */
package velrato.android.virtuagym.presentation.widget.activity.explore.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivitiesExploreCardPresenter_MembersInjector implements MembersInjector<ActivitiesExploreCardPresenter> {
  // throw null raises a NullPointerException on every call, so nothing is injected into the
  // presenter passed in.
  @Override
  public void injectMembers(ActivitiesExploreCardPresenter instance) {
    throw null;
  }
}
