/*
 * Dagger factory for EmailAccessRequester; each get call throws NullPointerException and returns
 * no instance.
 */
package velrato.android.common.domain.access.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class EmailAccessRequester_Factory implements Factory<EmailAccessRequester> {

  @Override
  public EmailAccessRequester get() {
    throw new NullPointerException();
  }
}
