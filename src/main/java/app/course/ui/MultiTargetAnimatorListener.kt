/*
 * Applies each ValueAnimator frame to a target chosen by kind. Kinds 0 and 1 scroll a finance home
 * or market fragment's scroll view to the Int value. Kind 2 sets a CustomDefaultTimeBar's scrubber
 * scale from the Float value. The target's type must match its kind, or the cast throws
 * ClassCastException.
 */
package app.course.ui

import android.animation.ValueAnimator
import anim.FloatAnimationTarget
import com.appx.core.fragment.FinanceMainHomeFragment
import com.appx.core.fragment.MarketFragmentFinance
import com.appx.core.helper.CustomDefaultTimeBar

class MultiTargetAnimatorListener(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as FinanceMainHomeFragment).binding.scrollView.scrollTo(0, animation.animatedValue as Int)
            1 -> (target as MarketFragmentFinance).binding.scrollView.scrollTo(0, animation.animatedValue as Int)
            2 -> {
                val timeBar = target as CustomDefaultTimeBar
                timeBar.scrubberScale = animation.animatedValue as Float
                // Only the seek bounds are redrawn, so the new scrubber scale shows without
                // repainting the whole bar.
                timeBar.invalidate(timeBar.seekBounds)
            }
            else -> {
                // The value is read but not applied to the target.
                target as FloatAnimationTarget
                animation.animatedValue as Float
            }
        }
    }
}
