/*
 * Resolves a color resource through one view's context and applies the resulting color as another
 * text view's text color.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class TextColorHelper {
    public static void applyTextColor(View view, int colorResId, TextView textView) {
        Context context = view.getContext();
        // The color comes from the first view's context, not from the text view's context; an
        // unknown resource id throws Resources.NotFoundException.
        int color = ContextCompat.getColor(context, colorResId);
        textView.setTextColor(color);
    }
}
