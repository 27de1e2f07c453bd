/*
 * Dagger factory whose get builds a new ReviewDialogInteractor with the no-argument constructor on
 * every call, so separate calls never share an instance.
 */
package velrato.android.common.presentation.widget.dialog.rate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class ReviewDialogInteractor_Factory implements Factory<ReviewDialogInteractor> {
  @Override
  public ReviewDialogInteractor get() {
    return new ReviewDialogInteractor();
  }

  public static final class InstanceHolder {
  }
}
