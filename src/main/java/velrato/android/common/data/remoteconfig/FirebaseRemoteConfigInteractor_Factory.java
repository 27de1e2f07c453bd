/*
 * Dagger factory that returns a new FirebaseRemoteConfigInteractor from its no-argument
 * constructor each time get is called, with no dependencies passed in.
 */
package velrato.android.common.data.remoteconfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FirebaseRemoteConfigInteractor_Factory
    implements Factory<FirebaseRemoteConfigInteractor> {
  @Override
  public FirebaseRemoteConfigInteractor get() {
    return new FirebaseRemoteConfigInteractor();
  }

  public static final class InstanceHolder {
  }
}
