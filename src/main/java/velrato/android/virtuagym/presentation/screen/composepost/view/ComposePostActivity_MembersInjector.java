/*
 * Dagger-generated MembersInjector for ComposePostActivity, whose injectMembers method receives an
 * already created activity instance.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ComposePostActivity_MembersInjector implements MembersInjector<ComposePostActivity> {
  @Override
  public void injectMembers(ComposePostActivity instance) {
    throw null;
  }
}
