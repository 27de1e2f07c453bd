// A stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no repository serves here.
// Reads find no fitness history: this device has no Google Fit store.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigClient(val context: Context, val account: GoogleSignInAccount) {
    /** There is no Fit connection to revoke; completes at once. */
    fun disableFit(): Task<Void?> = Tasks.forResult(null)
}
