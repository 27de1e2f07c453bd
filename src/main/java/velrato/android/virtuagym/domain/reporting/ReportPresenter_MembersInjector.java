/*
 * Implements Dagger's MembersInjector contract for ReportPresenter: injectMembers receives an
 * instance that already exists, for its members to be filled.
 */
package velrato.android.virtuagym.domain.reporting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(ReportPresenter instance) {
    throw null;
  }
}
