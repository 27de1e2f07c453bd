/*
 * Implements VideoWorkoutFragmentComponent with no methods of its own, and its nested Builder
 * declares no members.
 */
package velrato.android.features.vod.injection.component;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerVideoWorkoutFragmentComponent implements VideoWorkoutFragmentComponent {

  public static final class Builder {
  }
}
