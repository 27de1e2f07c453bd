/*
 * Dagger Factory for ClubDetailItemMapper; get() never yields a mapper, since throw null raises a
 * NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubDetailItemMapper_Factory implements Factory<ClubDetailItemMapper> {
  @Override
  public ClubDetailItemMapper get() {
    throw null;
  }
}
