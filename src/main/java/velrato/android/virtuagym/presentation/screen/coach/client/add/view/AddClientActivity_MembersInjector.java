/*
 * Dagger members injector for AddClientActivity. It implements the raw MembersInjector type, so
 * the activity is received as a plain Object.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddClientActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast requires an AddClientActivity; any other instance raises ClassCastException.
    AddClientActivity activity = (AddClientActivity) instance;
    throw null;
  }
}
