/*
 * Produces a live blur of whatever a target view draws behind a RealtimeBlurView, recomputed just
 * before each frame is drawn. All state, including the RenderScript objects, bitmaps, allocations
 * and flags, lives on the blur view and is shared with it across frames. Each pass ensures
 * RenderScript exists and buffers match the current scaled size, draws the target into the small
 * input bitmap, blurs it into blurOutput, and then invalidates the blur view when needed. The
 * listener always returns true, so the frame is never cancelled.
 */
package app.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.ViewTreeObserver
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import velrato.android.common.presentation.widget.blur.RealtimeBlurView

class RealtimeBlurPreDrawListener(private val blurView: RealtimeBlurView) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Captured before any reallocation, so the comparison after blurring can tell whether
        // blurOutput was replaced by a new bitmap this frame.
        val prevBuffer = blurView.blurOutput
        val locations = IntArray(2)
        val targetView = blurView.blurTarget
        val height = blurView.getHeight()
        val width = blurView.getWidth()
        var canRun = true

        // With no target or a hidden blur view, the pass does nothing and keeps every existing
        // buffer.
        if (targetView == null || !blurView.isShown()) {
            return true
        }
        // A zero radius or an API level below M frees all blur resources and skips drawing, but
        // the frame still proceeds.
        if (blurView.blurRadius == 0f || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            blurView.releaseBuffers()
            blurView.releaseRenderScript()
            canRun = false
        } else {
            var downscaleFactor = blurView.blurDownsampleFactor
            // The blur intrinsic accepts radii up to 25, so a larger radius raises the downscale
            // instead, on every frame, e.g. radius 40, factor 4 gives 10; radius 200, factor 4
            // gives 50, so factor becomes 8 and radius 25.
            var radius = blurView.blurRadius / downscaleFactor
            if (radius > 25) {
                downscaleFactor = downscaleFactor * radius / 25
                radius = 25f
            }
            // The possibly capped radius is pushed to the script only when flagged as changed or
            // when the script was just created, so later frames reuse the stored radius.
            if (blurView.isRadiusChanged || blurView.renderScript == null) {
                if (blurView.renderScript == null) {
                    try {
                        // init renderScript
                        blurView.renderScript = RenderScript.create(blurView.getContext())
                        blurView.blurScript = ScriptIntrinsicBlur.create(
                            blurView.renderScript, Element.U8_4(
                                blurView.renderScript
                            )
                        )
                    } catch (e: RSRuntimeException) {
                        // If RenderScript cannot start, this frame is abandoned without blurring;
                        // the next pre-draw tries again if renderScript is still null.
                        blurView.releaseRenderScript()
                        return true
                    }
                }

                blurView.isRadiusChanged = false

                blurView.blurScript!!.setRadius(radius)
            }

            // Sizes are truncated and clamped to at least one pixel. For example, width 5 with
            // factor 8 gives 0, which becomes 1, while width 1000 with factor 8 gives 125.
            val scaledWidth = Math.max(1, (width / downscaleFactor).toInt())
            val scaledHeight = Math.max(1, (height / downscaleFactor).toInt())

            // Bitmaps, canvas and allocations are reused across frames and rebuilt only when
            // missing or when the scaled size changes.
            if (blurView.inputCanvas == null
                || blurView.blurOutput == null
                || blurView.blurOutput!!
                    .width != scaledWidth
                || blurView.blurOutput!!
                    .height != scaledHeight
            ) {
                blurView.releaseBuffers()

                try {
                    blurView.blurInput =
                        Bitmap.createBitmap(
                            scaledWidth,
                            scaledHeight,
                            Bitmap.Config.ARGB_8888
                        )
                    if (blurView.blurInput != null) {
                        blurView.inputCanvas = Canvas(blurView.blurInput!!)

                        blurView.inputAllocation =
                            Allocation.createFromBitmap(
                                blurView.renderScript, blurView
                                    .blurInput, Allocation.MipmapControl.MIPMAP_NONE,
                                Allocation.USAGE_SCRIPT
                            )
                        // The output allocation takes the input allocation's type, so the blur
                        // writes into a buffer of identical size and format.
                        blurView.outputAllocation =
                            Allocation.createTyped(
                                blurView.renderScript, blurView
                                    .inputAllocation!!
                                    .getType()
                            )
                        blurView.blurOutput =
                            Bitmap.createBitmap(
                                scaledWidth,
                                scaledHeight,
                                Bitmap.Config.ARGB_8888
                            )
                        if (blurView.blurOutput != null) {
                            canRun = true
                        } else {
                            canRun = false
                        }
                    } else {
                        canRun = false
                    }
                } catch (out: Throwable) {
                    // Any failure during allocation, such as running out of memory, leaves canRun
                    // false, so the partially built buffers are released below.
                    canRun = false
                }
                if (!canRun) {
                    blurView.releaseBuffers()
                }
            }
        }

        if (canRun == true) {
            val hasNewOutput = blurView.blurOutput != prevBuffer

            targetView.getLocationOnScreen(locations)

            // These lines give the blur view's position relative to the target. For example, a
            // target at (0,100) and a blur view at (20,300) give left 20 and top 200.
            var left = -locations[0]
            var top = -locations[1]

            blurView.getLocationOnScreen(locations)

            left += locations[0]
            top += locations[1]

            val c = blurView.inputCanvas!!
            val saveCount = c.save()
            // Both markers are raised only while the target draws into the input canvas, and the
            // finally block lowers them even if drawing throws.
            blurView.isDrawing = true
            RealtimeBlurView.recursionDepth++
            try {
                // Scaling shrinks the blur view's full size onto the small input bitmap, and
                // translating shifts the target so only the region under the blur view lands in
                // it.
                c.scale(
                    blurView.blurInput!!.getWidth() * 1f / blurView.getWidth(),
                    blurView.blurInput!!.getHeight() * 1f / blurView.getHeight()
                )
                c.translate(-left.toFloat(), -top.toFloat())
                // The target's background is drawn before its content, because the content paints
                // over it.
                if (targetView.getBackground() != null) {
                    targetView.getBackground()!!.draw(blurView.inputCanvas!!)
                }
                targetView.draw(blurView.inputCanvas)
            } catch (e: RealtimeBlurView.StopException) {
                // nothing needs to be handled here
            } finally {
                blurView.isDrawing = false
                RealtimeBlurView.recursionDepth--

                c.restoreToCount(saveCount)
            }

            val returnBuffer = blurView.blurOutput
            // The drawn input is copied into its allocation, blurred into the output allocation,
            // then copied back into the output bitmap.
            blurView.inputAllocation!!.copyFrom(blurView.blurInput)
            blurView.blurScript!!.setInput(blurView.inputAllocation)
            blurView.blurScript!!.forEach(blurView.outputAllocation)
            blurView.outputAllocation!!.copyTo(returnBuffer)

            // A new output bitmap, or the isInvalidateOnDraw flag, forces the blur view to redraw
            // with the fresh result.
            if (hasNewOutput || blurView.isInvalidateOnDraw) {
                blurView.invalidate()
            }
        }
        return true
    }
}
