/*
 * Dagger MembersInjector for ActivityPlayerRetrieveInteractor, working on an existing interactor
 * rather than creating one.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerRetrieveInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The raw interface gives Object, so a wrong argument type fails here with ClassCastException.
    ActivityPlayerRetrieveInteractor interactor = (ActivityPlayerRetrieveInteractor) instance;
    throw null;
  }
}
