package velrato.android.common.injection

/**
 * Marker interface for app injectors.
 */
interface IAppInjector {

}
