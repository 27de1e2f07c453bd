/*
 * Dagger Factory for ClubMemberProductCardPresenter; get() calls the presenter's no-argument
 * constructor and takes no providers.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberProductCardPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new ClubMemberProductCardPresenter();
    throw null;
  }
}
