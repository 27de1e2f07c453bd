// A stand-in for Google Fit (com.google.android.gms:play-services-fitness), which no repository serves here.
// Reads find no fitness history: this device has no Google Fit store.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class HistoryClient(val context: Context, val account: GoogleSignInAccount) {
    /** Answers at once with an empty data set per requested type and no buckets. */
    fun readData(request: DataReadRequest): Task<DataReadResponse> =
        Tasks.forResult(DataReadResponse(Status(CommonStatusCodes.SUCCESS), emptyList(), request.dataTypes.map { com.google.android.gms.fitness.data.DataSet(it) }))
}
