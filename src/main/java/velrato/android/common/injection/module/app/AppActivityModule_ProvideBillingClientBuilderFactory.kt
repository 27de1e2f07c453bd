/*
 * Hands Dagger the billing client builder by delegating to the activity module's
 * provideBillingClientBuilder; get() and the static companion function take the same path, so both
 * use the module instance they are given.
 */
package velrato.android.common.injection.module.app

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class AppActivityModule_ProvideBillingClientBuilderFactory(val module0: AppActivityModule) : Factory<com.android.billingclient.api.BillingClient.Builder> {
    override fun get(): com.android.billingclient.api.BillingClient.Builder {
        return provideBillingClientBuilder(module0)
    }

    companion object {
        @JvmStatic
        fun provideBillingClientBuilder(instance: AppActivityModule): com.android.billingclient.api.BillingClient.Builder {
            return instance.provideBillingClientBuilder()
        }
    }
}
