/*
 * Dagger members injector for BecomeProController whose injectMembers assigns no fields and throws
 * a NullPointerException whenever it is called.
 */
package velrato.android.common.presentation.widget.dialog.becomepro;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BecomeProController_MembersInjector implements MembersInjector<BecomeProController> {
  @Override
  public void injectMembers(BecomeProController instance) {
    throw null;
  }
}
