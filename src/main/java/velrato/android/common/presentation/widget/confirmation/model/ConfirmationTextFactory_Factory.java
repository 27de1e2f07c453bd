/*
 * Dagger's Factory binding for ConfirmationTextFactory. get() is the provider Dagger calls
 * whenever this text factory is needed as a dependency.
 */
package velrato.android.common.presentation.widget.confirmation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConfirmationTextFactory_Factory
    implements Factory<ConfirmationTextFactory> {
  @Override
  public ConfirmationTextFactory get() {
    throw null;
  }
}
