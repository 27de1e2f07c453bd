/*
 * Dagger Factory for ClubMemberCreditEditInteractor; implementing the raw Factory type makes get()
 * declare a plain Object result.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClubMemberCreditEditInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
