// A stand-in for Firebase Performance (com.google.firebase:firebase-perf), which no repository serves here.
// Requests run as they are; nothing is traced.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)

    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
