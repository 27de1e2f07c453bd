/*
 * An axis-aligned box whose centre is computed once at construction; for example, x from 0 to 1
 * gives a centerX of 0.5. contains counts points on an edge as inside.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo

/**
 * A bounding box.
 */
class Bounds(val minX: Double, val maxX: Double, val minY: Double, val maxY: Double) {

    val centerX: Double

    val centerY: Double

    init {
        this.centerX = (minX + maxX) / 2
        this.centerY = (minY + maxY) / 2
    }

    fun contains(x: Double, y: Double): Boolean {
        return minX <= x && x <= maxX && minY <= y && y <= maxY
    }
}
