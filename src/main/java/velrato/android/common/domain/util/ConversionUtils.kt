/*
 * Declares an empty ConversionUtils class with no members.
 */
package velrato.android.common.domain.util

class ConversionUtils
