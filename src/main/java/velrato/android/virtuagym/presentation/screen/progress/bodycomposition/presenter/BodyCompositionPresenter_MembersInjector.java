/*
 * Dagger MembersInjector for a BodyCompositionPresenter that has already been constructed.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyCompositionPresenter_MembersInjector
    implements MembersInjector<BodyCompositionPresenter> {
  @Override
  public void injectMembers(BodyCompositionPresenter instance) {
    // throw null makes every call fail with a NullPointerException.
    throw null;
  }
}
