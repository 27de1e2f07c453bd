/*
 * Dagger factory that returns a new BitmapResizer from its no-argument constructor on every get
 * call.
 */
package velrato.android.common.data.image;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BitmapResizer_Factory implements Factory<BitmapResizer> {
  @Override
  public BitmapResizer get() {
    return new BitmapResizer();
  }

  public static final class InstanceHolder {
  }
}
