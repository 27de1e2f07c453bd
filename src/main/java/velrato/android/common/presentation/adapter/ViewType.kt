package velrato.android.common.presentation.adapter

/**
 * Each ViewTypeDelegateAdapter class should declare a unique int here so the MultiViewTypeAdapter
 * knows how to handle it
 */
class ViewType {

}
