/*
 * Builds ZallaFenGo and ZallaFenGoReminderInteractor objects, plus the UserDetails and Context
 * they need, from a single ApplicationComponent that Builder checks before the constructor stores
 * it. Every create call constructs new objects and nothing is cached, so each interactor holds its
 * own ZallaFenGo. Values taken from the application component are checked with
 * Objects.requireNonNull, so a null return fails the call with a NullPointerException.
 */
package velrato.android.features.zallafen.injection.component;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.data.AppPackage;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.permission.PermissionChecker;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderInteractor;

import java.util.Objects;

@DaggerGenerated
public final class DaggerZallaFenGoReceiverComponent implements ZallaFenGoReceiverComponent {
  public final ApplicationComponent applicationComponent;

  /**
   * Stores the component without a check; a missing component is rejected in Builder.build.
   */
  public DaggerZallaFenGoReceiverComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same ZallaFenGo wiring as the service component, with ClubFeatures built inline; each call
   * creates two UserDetails, one for ClubFeatures and one for ZallaFenGo.
   */
  public final ZallaFenGo createZallaFenGo() {
    ZallaFenGo zallaFenGo = new ZallaFenGo();
    ClubFeatures clubFeatures = new ClubFeatures();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    clubFeatures.context = context;
    clubFeatures.userDetails = createUserDetails();
    zallaFenGo.clubFeatures = clubFeatures;
    PackageManager packageManager = applicationComponent.packageManager();
    Objects.requireNonNull(packageManager, "Cannot return null from a non-@Nullable component method");
    zallaFenGo.packageManager = packageManager;
    zallaFenGo.userDetails = createUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    zallaFenGo.resourceRetriever = resourceRetriever;
    return zallaFenGo;
  }

  /**
   * Draws on both context sources: the interactor's own context comes from context(), while the
   * PermissionChecker gets applicationContext(). The package manager is read twice per call, once
   * inside createZallaFenGo and once here.
   */
  public final ZallaFenGoReminderInteractor createZallaFenGoReminderInteractor() {
    ZallaFenGoReminderInteractor zallaFenGoReminderInteractor = new ZallaFenGoReminderInteractor();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    zallaFenGoReminderInteractor.context = context;
    AppPackage appPackage = applicationComponent.appPackage();
    Objects.requireNonNull(appPackage, "Cannot return null from a non-@Nullable component method");
    zallaFenGoReminderInteractor.appPackage = appPackage;
    // A fresh ZallaFenGo for each interactor; it is not shared with other interactors or with the
    // service component.
    zallaFenGoReminderInteractor.zallaFenGo = createZallaFenGo();
    PermissionChecker permissionChecker = new PermissionChecker();
    Context context1 = applicationComponent.applicationContext();
    Objects.requireNonNull(context1, "Cannot return null from a non-@Nullable component method");
    permissionChecker.context = context1;
    zallaFenGoReminderInteractor.permissionChecker = permissionChecker;
    PackageManager packageManager = applicationComponent.packageManager();
    Objects.requireNonNull(packageManager, "Cannot return null from a non-@Nullable component method");
    zallaFenGoReminderInteractor.packageManager = packageManager;
    return zallaFenGoReminderInteractor;
  }

  /**
   * Returns the application context, not applicationComponent.context(), and fails with
   * NullPointerException when it is null.
   */
  public final Context createContext() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  /**
   * Same construction as the service component's createUserDetails: a new UserDetails with its own
   * WeightConverter on every call.
   */
  public final UserDetails createUserDetails() {
    UserDetails userDetails = new UserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    userDetails.context = context;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    userDetails.resourceRetriever = resourceRetriever;
    WeightConverter weightConverter = new WeightConverter();
    userDetails.weightConverter = weightConverter;
    return userDetails;
  }

  /**
   * Holds the one required input; the setter returns this for chaining and accepts null until
   * build.
   */
  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * Returns the concrete class rather than the interface, so callers can reach the create
     * methods; Preconditions.checkBuilderRequirement throws IllegalStateException when the
     * component was never set, unlike the service component's builder, which throws
     * NullPointerException.
     */
    public DaggerZallaFenGoReceiverComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerZallaFenGoReceiverComponent(applicationComponent);
    }
  }
}
