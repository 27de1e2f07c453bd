/*
 * Declares an empty class with no members or state.
 */
package velrato.android.common.presentation.progress.selector.model

class BodyMetricsAdapterViewType
