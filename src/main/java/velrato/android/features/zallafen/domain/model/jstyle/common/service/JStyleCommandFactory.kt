/*
 * An empty abstract class with no members, for subclasses to extend.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.service

abstract class JStyleCommandFactory
