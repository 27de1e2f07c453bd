package velrato.android.common.data

/**
 * Wrapper object to tell that something is an app package id.
 */
class AppPackage(val name: String)
