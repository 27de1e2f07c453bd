/*
 * Dagger members injector that fills the presenter and dialogFactory fields of a
 * CoachMembershipActivity. Two providers are stored at construction, directly or through create,
 * and injectMembers asks each one for a value on every call, passing it to the matching static
 * inject method, which writes the field directly. The static methods can also be called on their
 * own to set one field without any provider.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachMembershipActivity_MembersInjector implements MembersInjector<CoachMembershipActivity> {
  private final Provider<CoachMembershipPresenter> presenterProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public CoachMembershipActivity_MembersInjector(
      Provider<CoachMembershipPresenter> presenterProvider, Provider<DialogFactory> dialogFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<CoachMembershipActivity> create(
      Provider<CoachMembershipPresenter> presenterProvider, Provider<DialogFactory> dialogFactoryProvider) {
    return new CoachMembershipActivity_MembersInjector(presenterProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(CoachMembershipActivity instance) {
    // The presenter is set before the dialog factory; neither value is null-checked, so a null
    // from a provider is stored as is.
    injectPresenter(instance, presenterProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
  }

  @InjectedFieldSignature("velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity.presenter")
  public static void injectPresenter(CoachMembershipActivity instance, CoachMembershipPresenter presenter) {
    // Plain field assignment, so the field must be visible from this package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity.dialogFactory")
  public static void injectDialogFactory(CoachMembershipActivity instance, DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
