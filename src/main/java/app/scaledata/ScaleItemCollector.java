/*
 * Adds item to list and returns a new empty QNScaleItemData, ready to be filled as the next item.
 */
package app.scaledata;

import com.qn.device.out.QNScaleItemData;

import java.util.List;

public final class ScaleItemCollector {
    public static QNScaleItemData addItem(List list, QNScaleItemData item) {
        list.add(item);
        return new QNScaleItemData();
    }
}
