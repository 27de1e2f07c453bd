// A stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no repository serves here.
// Reads find no fitness history: this device has no Google Fit store.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

object Fitness {
    @JvmField val SCOPE_ACTIVITY_READ = Scope("https://www.googleapis.com/auth/fitness.activity.read")
    @JvmField val SCOPE_BODY_READ = Scope("https://www.googleapis.com/auth/fitness.body.read")
    @JvmField val SCOPE_LOCATION_READ = Scope("https://www.googleapis.com/auth/fitness.location.read")

    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient = HistoryClient(context, account)

    @JvmStatic
    fun getConfigClient(context: Context, account: GoogleSignInAccount): ConfigClient = ConfigClient(context, account)
}
