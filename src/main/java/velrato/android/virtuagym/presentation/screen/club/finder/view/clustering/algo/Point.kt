package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.algo

/**
 * A point with a x and y (i.e. converted from a lat/ lng pair).
 */
data class Point(val x: Double, val y: Double) {

    override fun toString(): String {
        return "Point{" +
                "x=" + x +
                ", y=" + y +
                '}'
    }

}
