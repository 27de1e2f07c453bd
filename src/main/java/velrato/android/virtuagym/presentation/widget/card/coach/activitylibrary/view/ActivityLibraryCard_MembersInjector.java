/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to the
 * ActivityLibraryCard view.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityLibraryCard_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Other types fail here with ClassCastException; null passes the cast.
    ActivityLibraryCard card = (ActivityLibraryCard) instance;
    throw null;
  }
}
