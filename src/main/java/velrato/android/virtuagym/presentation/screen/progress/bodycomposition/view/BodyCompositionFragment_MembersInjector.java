/*
 * Dagger MembersInjector for BodyCompositionFragment, acting on a fragment instance created
 * outside this class.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyCompositionFragment_MembersInjector
    implements MembersInjector<BodyCompositionFragment> {
  @Override
  public void injectMembers(BodyCompositionFragment instance) {
    // throw null makes each call fail with a NullPointerException.
    throw null;
  }
}
