/*
 * Implements AchievementsFragmentComponent with no members of its own beyond an empty, stateless
 * nested Builder.
 */
package velrato.android.features.achievements.injection.component;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAchievementsFragmentComponent implements AchievementsFragmentComponent {

  @DaggerGenerated
  public static final class Builder {
  }
}
