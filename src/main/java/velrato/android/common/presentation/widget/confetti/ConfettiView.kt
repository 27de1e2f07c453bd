/*
 * Spawns a new confetti piece every 60 ms on the main thread until an optional duration ends. Each
 * piece is an ImageView with a random drawable from images, placed at a random offset, then moved
 * by a random distance while fading out. When that animation ends, a
 * ConfettiViewSpawnConfettiClosure removes the piece. subscriptions holds the spawn timer, so
 * clearing it stops new pieces but lets pieces already on screen finish.
 */
package velrato.android.common.presentation.widget.confetti

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Shows animated confetti.
 */
class ConfettiView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Holds the spawn timer; startConfetti clears it first, so there is at most one timer at a
     * time.
     */
    val subscriptions = CompositeSubscription()
    /**
     * Each piece picks one of these drawables uniformly at random.
     */
    val images: IntArray = intArrayOf(
        R.drawable.confetti_line,
        R.drawable.confetti_circle,
        R.drawable.confetti_plus,
        R.drawable.confetti_stip
    )

    /**
     * Starts displaying confetti.
     */
    fun startConfetti(duration: Long?) {
        // Cancels any running spawn timer before starting a new one; spawning stops after the
        // duration in milliseconds, or runs on when it is null.
        subscriptions.clear() // Never display more than one animation at the same time.
        // The first tick comes after 60 ms, so a duration of 1000 ms yields 16 pieces, at 60, 120
        // and so on up to 960 ms.
        val ticks = Observable.interval(60, TimeUnit.MILLISECONDS)
        subscriptions.add(
            (if (duration != null) ticks.take(duration, TimeUnit.MILLISECONDS) else ticks)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ spawnConfetti() }, { })
        )
    }

    private fun spawnConfetti() {
        val image = ImageView(context)
        image.setImageResource(images[Random.nextInt(images.size)])
        image.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Random.nextInt needs a positive bound, so the view must be wider than 100 px and taller
        // than 0 px when a tick fires, or the call throws IllegalArgumentException.
        val cX: Int = Random.nextInt(width - 100)
        val cY: Int = Random.nextInt(height)
        image.translationX = cX.toFloat()
        image.translationY = cY.toFloat()
        addView(image)

        // The move is the start offset minus a second random value in the same range, so it can go
        // either way, e.g. cX 300 and a draw of 500 give -200.
        val xDelta: Int = (cX - Random.nextInt(width - 100))
        val yDelta: Int = (cY - Random.nextInt(height))
        // Duration is 1000 ms plus twice the straight-line distance in px, e.g. deltas 300 and 400
        // give a distance of 500 and 2000 ms; withLayer renders the piece in a hardware layer
        // while it moves.
        image.animate()
            .withLayer()
            .x(image.x + xDelta)
            .y(image.y + yDelta)
            .alpha(0f)
            .setDuration((1000L + (2 * sqrt((xDelta * xDelta + yDelta * yDelta).toDouble()))).toLong())
            .setListener(ConfettiViewSpawnConfettiClosure(this, image))
            .start()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
