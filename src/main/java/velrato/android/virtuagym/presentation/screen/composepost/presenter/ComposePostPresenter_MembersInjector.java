/*
 * Dagger-generated MembersInjector for ComposePostPresenter, whose injectMembers method receives
 * an already constructed presenter instance.
 */
package velrato.android.virtuagym.presentation.screen.composepost.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ComposePostPresenter_MembersInjector implements MembersInjector<ComposePostPresenter> {
  @Override
  public void injectMembers(ComposePostPresenter instance) {
    throw null;
  }
}
