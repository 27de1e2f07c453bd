package velrato.android.common.injection.scope

import javax.inject.Scope

/**
 * A custom scope annotation for ControllerModules injected with the injector
 */
@Scope
annotation class ControllerScope
