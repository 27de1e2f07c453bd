/*
 * Dagger factory for ReviewDialogPresenter whose get runs the no-argument constructor, discards
 * the object and throws a NullPointerException, so nothing is returned.
 */
package velrato.android.common.presentation.widget.dialog.rate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class ReviewDialogPresenter_Factory implements Factory<ReviewDialogPresenter> {
  @Override
  public ReviewDialogPresenter get() {
    new ReviewDialogPresenter();
    throw null;
  }
}
