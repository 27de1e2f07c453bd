/*
 * Common supertype for the color wrappers; it declares no members.
 */
package velrato.android.common.domain.branding

abstract class Color
