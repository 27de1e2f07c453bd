/*
 * Dagger MembersInjector that injects fields into an existing ProPromotionCard.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.pro;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProPromotionCard_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A wrong type fails this cast with ClassCastException; otherwise throw null raises
    // NullPointerException before any member is assigned.
    ProPromotionCard card = (ProPromotionCard) instance;
    throw null;
  }
}
