/*
 * Declares a class whose only member is an empty companion object.
 */
package velrato.android.virtuagym.data.injection.module

class FitnessApplicationModuleProvider {
    companion object
}
