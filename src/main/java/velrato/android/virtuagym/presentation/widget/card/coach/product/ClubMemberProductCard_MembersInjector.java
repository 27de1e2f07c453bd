/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to the
 * ClubMemberProductCard view.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberProductCard_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Other types fail here with ClassCastException; null passes.
    ClubMemberProductCard card = (ClubMemberProductCard) instance;
    throw null;
  }
}
