/*
 * Indexes from the end: offset 1 gives the last element, while offset 0 asks for index size and
 * fails.
 */
package util.lists;

import java.util.List;

public final class ListReverseAccess {
    public static Object getFromEnd(List list, int offsetFromEnd) {
        return list.get(list.size() - offsetFromEnd);
    }
}
