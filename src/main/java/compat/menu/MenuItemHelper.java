/*
 * Static wrappers that set accessibility and tooltip text on a SupportMenuItem and return whatever
 * MenuItem the item's own setter returns, so calls can be chained.
 */
package compat.menu;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemHelper {
    public static MenuItem setContentDescription(SupportMenuItem item, CharSequence label) {
        return item.setContentDescription(label);
    }

    public static MenuItem setTooltipText(SupportMenuItem item, CharSequence label) {
        return item.setTooltipText(label);
    }
}
