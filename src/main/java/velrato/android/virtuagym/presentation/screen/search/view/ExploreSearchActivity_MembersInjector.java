/*
 * Implements Dagger's MembersInjector for ExploreSearchActivity, whose members are set after
 * creation.
 */
package velrato.android.virtuagym.presentation.screen.search.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ExploreSearchActivity_MembersInjector implements MembersInjector<ExploreSearchActivity> {
  @Override
  public void injectMembers(ExploreSearchActivity instance) {
    // Each call raises NullPointerException, leaving the activity's members unset.
    throw null;
  }
}
