/*
 * Scrolls a FinanceMainHomeFragment's scroll view to each Int value a ValueAnimator produces.
 * Kinds 0 and 1 do the same scroll. Any other kind casts the target to FloatAnimationTarget and
 * reads a Float value, and a target of the wrong type throws ClassCastException.
 */
package app.course.ui

import android.animation.ValueAnimator
import anim.FloatAnimationTarget
import com.appx.core.fragment.FinanceMainHomeFragment

class FinanceScrollAnimatorListener(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as FinanceMainHomeFragment).binding.scrollView.scrollTo(0, animation.animatedValue as Int)
            1 -> (target as FinanceMainHomeFragment).binding.scrollView.scrollTo(0, animation.animatedValue as Int)
            else -> {
                // The value is read but not applied to the target.
                target as FloatAnimationTarget
                animation.animatedValue as Float
            }
        }
    }
}
