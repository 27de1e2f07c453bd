/*
 * Implements Dagger's MembersInjector for ActivityEditorActivity; every call to injectMembers
 * throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityEditorActivity_MembersInjector implements MembersInjector<ActivityEditorActivity> {
  @Override
  public void injectMembers(ActivityEditorActivity instance) {
    throw null;
  }
}
