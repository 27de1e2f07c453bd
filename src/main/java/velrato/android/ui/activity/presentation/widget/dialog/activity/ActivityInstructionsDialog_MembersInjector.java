/*
 * Dagger member injector for ActivityInstructionsDialog; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.dialog.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityInstructionsDialog_MembersInjector implements MembersInjector<ActivityInstructionsDialog> {
  @Override
  public void injectMembers(ActivityInstructionsDialog instance) {
    throw null;
  }
}
