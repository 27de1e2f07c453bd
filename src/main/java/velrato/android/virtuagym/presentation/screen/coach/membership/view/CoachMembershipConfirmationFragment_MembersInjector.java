/*
 * Dagger members injector that sets the presenter field of a CoachMembershipConfirmationFragment.
 * It keeps one provider, given to the constructor or to create, and injectMembers pulls a
 * presenter from it on each call before passing it to injectPresenter, which assigns the field
 * directly.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipConfirmationPresenter;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachMembershipConfirmationFragment_MembersInjector implements MembersInjector<CoachMembershipConfirmationFragment> {
  private final Provider<CoachMembershipConfirmationPresenter> presenterProvider;

  public CoachMembershipConfirmationFragment_MembersInjector(
      Provider<CoachMembershipConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachMembershipConfirmationFragment> create(
      Provider<CoachMembershipConfirmationPresenter> presenterProvider) {
    return new CoachMembershipConfirmationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachMembershipConfirmationFragment instance) {
    // The provider is asked again on every call, so injecting the same fragment twice overwrites
    // the field with whatever the provider yields the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment.presenter")
  public static void injectPresenter(CoachMembershipConfirmationFragment instance, CoachMembershipConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
