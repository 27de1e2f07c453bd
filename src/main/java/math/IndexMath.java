/*
 * Flattens a position into one index: row 2, width 10, column 3 and offset 1 give 24.
 */
package math;

public final class IndexMath {
  public static int computeIndex(int row, int width, int column, int offset) {
    return row * width + column + offset;
  }
}
