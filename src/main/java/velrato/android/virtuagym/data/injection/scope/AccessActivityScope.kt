/*
 * Defines a Dagger scope annotation, kept at runtime, so that a scoped component holds one
 * instance of each binding marked with it.
 */
package velrato.android.virtuagym.data.injection.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AccessActivityScope
