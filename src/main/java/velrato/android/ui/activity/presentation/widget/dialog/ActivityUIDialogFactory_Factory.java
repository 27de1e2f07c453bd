/*
 * Dagger provider for ActivityUIDialogFactory; get builds no instance and exits by throwing
 * instead of returning a value.
 */
package velrato.android.ui.activity.presentation.widget.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityUIDialogFactory_Factory implements Factory<ActivityUIDialogFactory> {
  @Override
  public ActivityUIDialogFactory get() {
    throw null;
  }
}
