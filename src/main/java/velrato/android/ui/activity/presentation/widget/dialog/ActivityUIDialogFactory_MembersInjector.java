/*
 * Dagger member injector for ActivityUIDialogFactory; injectMembers sets no member of the instance
 * it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityUIDialogFactory_MembersInjector implements MembersInjector<ActivityUIDialogFactory> {
  @Override
  public void injectMembers(ActivityUIDialogFactory instance) {
    throw null;
  }
}
