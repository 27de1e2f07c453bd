/*
 * Dagger Factory that the object graph calls to obtain an AccountClubViewPresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountClubViewPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // Construction runs its constructor, but the instance is discarded and throw null raises
    // NullPointerException instead of returning.
    new AccountClubViewPresenter();
    throw null;
  }
}
