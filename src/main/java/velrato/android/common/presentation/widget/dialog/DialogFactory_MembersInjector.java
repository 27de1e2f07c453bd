/*
 * Dagger's MembersInjector for DialogFactory. injectMembers applies member injection to a
 * DialogFactory instance that exists before the call.
 */
package velrato.android.common.presentation.widget.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DialogFactory_MembersInjector
    implements MembersInjector<DialogFactory> {
  @Override
  public void injectMembers(DialogFactory instance) {
    throw null;
  }
}
