/*
 * Implements Dagger's Factory contract for ReportPresenter, with get() as the method callers use
 * to obtain one.
 */
package velrato.android.virtuagym.domain.reporting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  @Override
  public ReportPresenter get() {
    new ReportPresenter();
    throw null;
  }
}
