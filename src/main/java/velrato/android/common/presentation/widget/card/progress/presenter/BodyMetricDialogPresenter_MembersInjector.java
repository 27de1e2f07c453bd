/*
 * Dagger's MembersInjector for BodyMetricDialogPresenter. injectMembers takes a presenter that is
 * already built and is where its injected members are set.
 */
package velrato.android.common.presentation.widget.card.progress.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyMetricDialogPresenter_MembersInjector
    implements MembersInjector<BodyMetricDialogPresenter> {
  @Override
  public void injectMembers(BodyMetricDialogPresenter instance) {
    throw null;
  }
}
