package velrato.android.common.presentation.selection;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of items and selects among them. The selected state lives in the items themselves
 * (see {@link Selectable}); items that are not Selectable can never be selected.
 */
public class Selector<T> {

    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * The items of the current list that are selected, in list order.
     */
    public List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>();
        for (T item : items) {
            if (item instanceof Selectable && ((Selectable) item).isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public List<T> selectedItems() {
        return getSelectedItems();
    }

    /**
     * True when nothing is selected.
     */
    public boolean isEmpty() {
        return getSelectedItems().isEmpty();
    }

    public boolean hasMultipleSelected() {
        return getSelectedItems().size() > 1;
    }

    public void select(T item) {
        if (item instanceof Selectable) {
            ((Selectable) item).select();
        }
    }

    public void deselect(T item) {
        if (item instanceof Selectable) {
            ((Selectable) item).deselect();
        }
    }

    public void toggleSelection(T item) {
        if (item instanceof Selectable) {
            Selectable selectable = (Selectable) item;
            if (selectable.isSelected()) {
                selectable.deselect();
            } else {
                selectable.select();
            }
        }
    }

    public void selectAll() {
        for (T item : items) {
            select(item);
        }
    }

    public void clearSelection() {
        for (T item : items) {
            deselect(item);
        }
    }

    /**
     * Same as {@link #clearSelection()}: the items stay, none is selected.
     */
    public void clear() {
        clearSelection();
    }

    /**
     * Deselects every item; the list stays, as the select mode that starts after a reset selects among it.
     */
    public void reset() {
        clearSelection();
    }
}
