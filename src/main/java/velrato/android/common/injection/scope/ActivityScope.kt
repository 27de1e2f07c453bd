package velrato.android.common.injection.scope

import javax.inject.Scope

/**
 * A custom scope annotation for Activities injected with the injector
 */
@Scope
annotation class ActivityScope
