/*
 * Dagger MembersInjector for a BodyCompositionMapper that has already been constructed.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyCompositionMapper_MembersInjector
    implements MembersInjector<BodyCompositionMapper> {
  @Override
  public void injectMembers(BodyCompositionMapper instance) {
    // throw null ends each call with a NullPointerException.
    throw null;
  }
}
