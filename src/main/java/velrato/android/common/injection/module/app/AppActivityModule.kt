/*
 * Dagger module that exposes one FragmentActivity, given at construction, under several types: as
 * Activity, Context and FragmentActivity, as its Lifecycle, and as the source of a fresh
 * BillingClient builder.
 */
package velrato.android.common.injection.module.app

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import dagger.Module
import dagger.Provides

@Module
open class AppActivityModule(val activity: FragmentActivity) {

    @Provides
    fun providesLifecycle(): androidx.lifecycle.Lifecycle {
        return activity.lifecycle
    }

    @Provides
    fun providesActivity(): Activity = activity

    @Provides
    fun providesContext(): Context = activity

    @Provides
    fun provideBillingClientBuilder(): BillingClient.Builder = BillingClient.newBuilder(activity)

    @Provides
    fun providesFragmentActivity(): FragmentActivity = activity

    /**
     * The cast throws ClassCastException when the activity is not an AppCompatActivity, so inject
     * this type only from such activities.
     */
    @Provides
    fun providesAppCompatActivity(): AppCompatActivity = activity as AppCompatActivity
}
