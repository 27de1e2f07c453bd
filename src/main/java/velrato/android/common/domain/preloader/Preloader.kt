/*
 * Marker interface with no members.
 */
package velrato.android.common.domain.preloader

interface Preloader
