/*
 * Dagger MembersInjector declared for StrengthActivityEditorActivity, whose injectMembers method
 * accepts an existing activity object as its single argument.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor_strength.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StrengthActivityEditorActivity_MembersInjector implements MembersInjector<StrengthActivityEditorActivity> {
  @Override
  public void injectMembers(StrengthActivityEditorActivity instance) {
    throw null;
  }
}
