/*
 * Implements Dagger's MembersInjector for CheckInBarcodeCleanTask, with unchecked and raw-type
 * compiler warnings suppressed across the whole class body.
 */
package velrato.android.virtuagym.domain.cleaner.task;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInBarcodeCleanTask_MembersInjector implements MembersInjector<CheckInBarcodeCleanTask> {
  @Override
  public void injectMembers(CheckInBarcodeCleanTask instance) {
    throw null;
  }
}
