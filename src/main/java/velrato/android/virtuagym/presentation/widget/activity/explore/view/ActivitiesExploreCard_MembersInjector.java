/*
 * Supplies the Dagger members-injector type for the ActivitiesExploreCard view.
 */
package velrato.android.virtuagym.presentation.widget.activity.explore.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivitiesExploreCard_MembersInjector implements MembersInjector<ActivitiesExploreCard> {
  // Every call throws a NullPointerException, as throwing null does in Java, and leaves the card
  // untouched.
  @Override
  public void injectMembers(ActivitiesExploreCard instance) {
    throw null;
  }
}
