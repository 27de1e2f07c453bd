/*
 * Dagger factory that gives a new Play Billing client builder tied to the activity held by the
 * module. It builds a fresh builder on each get() call and reuses none.
 */
package velrato.android.common.injection.module;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityModule_ProvideBillingClientBuilderFactory implements Factory {
  public final ActivityModule module;

  public ActivityModule_ProvideBillingClientBuilderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    FragmentActivity activity = module.activity;
    return BillingClient.newBuilder(activity);
  }
}
