/*
 * Dagger factory for ActivityForDayMapper; implementing the raw Factory type makes get() return
 * plain Object, not a mapper.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.response.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityForDayMapper_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
