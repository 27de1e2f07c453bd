package velrato.android.features.zallafen.injection.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope annotation for the JStyle module. Instances are scoped to the life of a JStyle service.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class JStyleServiceScope
