/*
 * Declares an empty class whose companion object has no members.
 */
package velrato.android.common.data.crashlytics

class CrashlyticsInteractor {
    companion object
}
