/*
 * Dagger MembersInjector that works on an already constructed BodyCompositionListItemMapper.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyCompositionListItemMapper_MembersInjector
    implements MembersInjector<BodyCompositionListItemMapper> {
  @Override
  public void injectMembers(BodyCompositionListItemMapper instance) {
    // Every call ends here in a NullPointerException from throw null.
    throw null;
  }
}
