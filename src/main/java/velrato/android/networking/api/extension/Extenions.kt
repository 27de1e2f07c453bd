/*
 * True when a Retrofit response's status code lies in 400 through 499.
 */
package velrato.android.networking.api.extension

import retrofit2.Response

inline fun <T> Response<T>.has4XXError(): Boolean = code() in 400..499
