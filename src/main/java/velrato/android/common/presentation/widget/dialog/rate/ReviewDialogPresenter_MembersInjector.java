/*
 * Dagger members injector for ReviewDialogPresenter whose injectMembers sets no fields and throws
 * a NullPointerException on every call.
 */
package velrato.android.common.presentation.widget.dialog.rate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReviewDialogPresenter_MembersInjector implements MembersInjector<ReviewDialogPresenter> {
  @Override
  public void injectMembers(ReviewDialogPresenter instance) {
    throw null;
  }
}
