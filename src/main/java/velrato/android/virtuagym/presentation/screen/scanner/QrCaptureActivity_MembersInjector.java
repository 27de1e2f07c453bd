/*
 * Dagger MembersInjector for QrCaptureActivity; each injectMembers call throws a
 * NullPointerException before it touches the passed activity.
 */
package velrato.android.virtuagym.presentation.screen.scanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrCaptureActivity_MembersInjector implements MembersInjector<QrCaptureActivity> {
  @Override
  public void injectMembers(QrCaptureActivity instance) {
    throw null;
  }
}
