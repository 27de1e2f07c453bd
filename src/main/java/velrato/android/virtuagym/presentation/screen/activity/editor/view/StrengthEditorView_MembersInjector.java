/*
 * Implements Dagger's MembersInjector for StrengthEditorView; every call to injectMembers throws a
 * NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StrengthEditorView_MembersInjector implements MembersInjector<StrengthEditorView> {
  @Override
  public void injectMembers(StrengthEditorView instance) {
    throw null;
  }
}
