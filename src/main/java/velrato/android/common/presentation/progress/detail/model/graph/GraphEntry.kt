package velrato.android.common.presentation.progress.detail.model.graph

import velrato.android.common.data.unit.Timestamp

/**
 * A single graph value at a certain timestamp.
 */
class GraphEntry(val value: Float, val timestamp: Timestamp)
