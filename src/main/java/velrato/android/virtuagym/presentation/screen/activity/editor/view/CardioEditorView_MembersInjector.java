/*
 * Implements Dagger's MembersInjector for CardioEditorView; every call to injectMembers throws a
 * NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CardioEditorView_MembersInjector implements MembersInjector<CardioEditorView> {
  @Override
  public void injectMembers(CardioEditorView instance) {
    throw null;
  }
}
