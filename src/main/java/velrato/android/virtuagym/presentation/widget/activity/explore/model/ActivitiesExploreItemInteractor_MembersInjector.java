/*
 * Implements the MembersInjector interface for ActivitiesExploreItemInteractor, which Dagger calls
 * with an instance it did not construct.
 */
package velrato.android.virtuagym.presentation.widget.activity.explore.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivitiesExploreItemInteractor_MembersInjector implements MembersInjector<ActivitiesExploreItemInteractor> {
  // Any call ends in a NullPointerException, because throwing null throws that exception, and no
  // field is written.
  @Override
  public void injectMembers(ActivitiesExploreItemInteractor instance) {
    throw null;
  }
}
