package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Container view for the nutrition history item bars inside the card.
 */
class NutritionHistoryItemContainer(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs)
