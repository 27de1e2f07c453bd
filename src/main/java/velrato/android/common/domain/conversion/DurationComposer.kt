/*
 * Declares a class with no members, state or behaviour.
 */
package velrato.android.common.domain.conversion

class DurationComposer {
}
