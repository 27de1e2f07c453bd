/*
 * Dagger's MembersInjector for BrandAwareCircledCharacter. injectMembers receives a widget
 * instance that exists before the call and applies Dagger's member injection to it.
 */
package velrato.android.common.presentation.widget.circle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrandAwareCircledCharacter_MembersInjector
    implements MembersInjector<BrandAwareCircledCharacter> {
  @Override
  public void injectMembers(BrandAwareCircledCharacter instance) {
    throw null;
  }
}
