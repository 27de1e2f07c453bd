/*
 * Marker interface for JSON models, with a runtime-visible Optional annotation.
 */
package velrato.android.common.data.api.jsonModel

interface JsonModel {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Optional
}
