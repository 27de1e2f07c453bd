package com.google.android.play.core.ktx

import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the Play Core task completes and returns its result, or throws its exception.
 */
internal suspend fun <T> runTask(task: Task<T>): T {
    if (task.isComplete) {
        return if (task.isSuccessful) task.result else throw task.exception!!
    }
    return suspendCancellableCoroutine { continuation ->
        task.addOnSuccessListener { result -> continuation.resume(result) }
        task.addOnFailureListener { exception -> continuation.resumeWithException(exception) }
    }
}
