/*
 * Both the static providesActivity and get() throw null, so neither returns an Activity and each
 * call ends in a NullPointerException.
 */
package velrato.android.common.injection.module;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FragmentModule_ProvidesActivityFactory implements Factory {
  public static Activity providesActivity(FragmentModule instance) {
    throw null;
  }

  @Override
  public Object get() {
    providesActivity(null);
    throw null;
  }
}
