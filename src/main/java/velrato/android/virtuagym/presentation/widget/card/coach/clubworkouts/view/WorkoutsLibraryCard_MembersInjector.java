/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to the
 * WorkoutsLibraryCard view.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutsLibraryCard_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Other types fail here with ClassCastException; null passes.
    WorkoutsLibraryCard card = (WorkoutsLibraryCard) instance;
    throw null;
  }
}
