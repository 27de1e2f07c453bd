/*
 * Dagger-generated members injector for DeltaValueFormatter; injectMembers first casts its
 * argument, so anything else fails with ClassCastException before any injection step.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeltaValueFormatter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    DeltaValueFormatter instance = (DeltaValueFormatter) o;
    throw null;
  }
}
