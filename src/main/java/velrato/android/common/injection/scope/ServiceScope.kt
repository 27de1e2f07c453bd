/*
 * Declares a javax.inject scope; Dagger keeps one instance per component.
 */
package velrato.android.common.injection.scope

import javax.inject.Scope

@Scope
annotation class ServiceScope
