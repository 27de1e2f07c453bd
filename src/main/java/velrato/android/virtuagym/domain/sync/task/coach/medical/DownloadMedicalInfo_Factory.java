/*
 * Dagger factory for DownloadMedicalInfo whose get() never returns an instance, since its only
 * statement throws NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DownloadMedicalInfo_Factory implements Factory<DownloadMedicalInfo> {
  @Override
  public DownloadMedicalInfo get() {
    throw null;
  }
}
