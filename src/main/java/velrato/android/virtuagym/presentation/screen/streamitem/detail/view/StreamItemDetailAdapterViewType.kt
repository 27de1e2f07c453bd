/*
 * Declares an empty class with no members or behaviour.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

class StreamItemDetailAdapterViewType
