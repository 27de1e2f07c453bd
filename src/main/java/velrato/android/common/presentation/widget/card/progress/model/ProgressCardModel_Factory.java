/*
 * Dagger's Factory binding for ProgressCardModel. get() is the provider Dagger invokes when a
 * ProgressCardModel is requested.
 */
package velrato.android.common.presentation.widget.card.progress.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ProgressCardModel_Factory implements Factory<ProgressCardModel> {
  @Override
  public ProgressCardModel get() {
    throw null;
  }
}
