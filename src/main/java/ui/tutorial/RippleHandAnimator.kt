/*
 * Loops a tap hint where a hand view nudges diagonally and back over a spot on a RippleTextView,
 * and each loop restart fires a ripple at that spot. Every offset comes from the ripple view's
 * size, so the animator is built only once that view has been laid out. start and stop may come
 * earlier; the started flag keeps the request until setupAnimator runs.
 */
package ui.tutorial

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.bralerix.plugin.view.RippleTextView

class RippleHandAnimator(private var rippleView: RippleTextView, private val handView: View) {

    private var animator: ValueAnimator? = null
    private var started = false

    init {
        // Sizes are only valid after layout with nothing pending. Otherwise the setup waits for
        // the next layout change.
        if (ViewCompat.isLaidOut(rippleView) && !rippleView.isLayoutRequested) {
            setupAnimator()
        } else {
            rippleView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so setupAnimator runs once and later layout
                    // changes neither rebuild the animator nor move the hand.
                    view.removeOnLayoutChangeListener(this)
                    setupAnimator()
                }
            })
        }
    }

    private fun setupAnimator() {
        val rippleLayoutParams =
            rippleView.layoutParams as ViewGroup.MarginLayoutParams
        val handLayoutParams = handView.layoutParams as ViewGroup.MarginLayoutParams
        // The hand sits at 80% of the ripple width past the ripple's left margin. For width 500,
        // height 120 and margin 16, that gives leftMargin 416 and topMargin 60.
        val handDx = (rippleView.width * 0.8f).toInt()
        // Half the laid-out height, so a wrap or match height gives the same offset as a fixed one.
        val handDy = rippleView.height / 2
        handLayoutParams.leftMargin = rippleLayoutParams.leftMargin + handDx
        handLayoutParams.topMargin = handDy
        handView.layoutParams = handLayoutParams

        // Travel per axis is a quarter of the ripple height, for example 30 px for height 120, out
        // and back to 0 in each 1000 ms cycle.
        val handPivotOffset = rippleView.height / 4.0f

        val transX = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X, 0f, handPivotOffset, 0f
        )
        val transY = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y, 0f, handPivotOffset, 0f
        )
        val valAnimator: ValueAnimator =
            ObjectAnimator.ofPropertyValuesHolder(
                handView, transX, transY
            )
        valAnimator.duration = 1000
        valAnimator.repeatCount = ValueAnimator.INFINITE
        valAnimator.repeatMode = ValueAnimator.RESTART
        valAnimator.addListener(object : AnimatorListenerAdapter() {
            // 每次动画重复时在手势位置触发波纹
            override fun onAnimationRepeat(animation: Animator) {
                // The ripple fires only from the first restart onward, so the first ripple appears
                // after one full second.
                rippleView.startRipple(handDx, handDy)
            }
        })
        animator = valAnimator

        if (started) {
            valAnimator.start()
        }
    }

    fun start() {
        // The guard keeps repeated calls from restarting a running cycle. If the animator is still
        // null, only the flag is set and setupAnimator starts it later.
        if (!started) {
            animator?.start()
            started = true
        }
    }

    fun stop() {
        // cancel stops the hand at its current offset. Clearing started also keeps an animator
        // that is not built yet from starting after layout.
        animator?.cancel()
        started = false
    }
}
