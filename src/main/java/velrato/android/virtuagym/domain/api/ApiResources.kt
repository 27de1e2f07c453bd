/*
 * Declares ApiResources as a class with no properties, methods or constructor parameters.
 */
package velrato.android.virtuagym.domain.api

class ApiResources
