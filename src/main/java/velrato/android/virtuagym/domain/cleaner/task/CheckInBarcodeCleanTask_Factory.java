/*
 * Binds CheckInBarcodeCleanTask to Dagger's Factory interface, whose get method Dagger calls when
 * it needs the task.
 */
package velrato.android.virtuagym.domain.cleaner.task;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CheckInBarcodeCleanTask_Factory implements Factory<CheckInBarcodeCleanTask> {
  @Override
  public CheckInBarcodeCleanTask get() {
    throw null;
  }
}
