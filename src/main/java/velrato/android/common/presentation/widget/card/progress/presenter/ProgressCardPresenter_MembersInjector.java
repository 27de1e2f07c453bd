/*
 * Dagger's MembersInjector for ProgressCardPresenter. injectMembers receives an existing presenter
 * instance and applies Dagger's field and method injection to it.
 */
package velrato.android.common.presentation.widget.card.progress.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProgressCardPresenter_MembersInjector
    implements MembersInjector<ProgressCardPresenter> {
  @Override
  public void injectMembers(ProgressCardPresenter instance) {
    throw null;
  }
}
