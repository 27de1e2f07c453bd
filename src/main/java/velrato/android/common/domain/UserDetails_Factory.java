/*
 * Dagger factory for UserDetails; each get call throws NullPointerException and returns nothing.
 */
package velrato.android.common.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserDetails_Factory implements Factory<UserDetails> {

  @Override
  public UserDetails get() {
    throw new NullPointerException();
  }
}
