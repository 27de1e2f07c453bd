/*
 * Declares ExtraKey as an empty class with no members or constructor parameters.
 */
package velrato.android.common.presentation.navigation

class ExtraKey
