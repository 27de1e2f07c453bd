/*
 * Dagger factory for BecomeProController whose get builds nothing and throws a
 * NullPointerException, so it never returns an instance.
 */
package velrato.android.common.presentation.widget.dialog.becomepro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class BecomeProController_Factory implements Factory<BecomeProController> {
  @Override
  public BecomeProController get() {
    throw null;
  }
}
