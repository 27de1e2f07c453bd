/*
 * Dagger's Factory binding for DialogFactory. Dagger calls get() when a DialogFactory must be
 * supplied.
 */
package velrato.android.common.presentation.widget.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DialogFactory_Factory
    implements Factory<DialogFactory> {
  @Override
  public DialogFactory get() {
    throw null;
  }
}
