/*
 * Dagger MembersInjector for StrengthSetRowView; injectMembers accepts an already created row view
 * as its argument.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StrengthSetRowView_MembersInjector implements MembersInjector<StrengthSetRowView> {
  @Override
  public void injectMembers(StrengthSetRowView instance) {
    throw null;
  }
}
