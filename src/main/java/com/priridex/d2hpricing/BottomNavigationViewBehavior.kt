/*
 * Hides the bar in step with vertical nested scrolls. Only purely vertical scrolls are accepted,
 * since axes must equal SCROLL_AXIS_VERTICAL exactly, and each pre-scroll shifts the bar by its
 * delta.
 */
package com.priridex.d2hpricing

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Slides the bottom bar out of sight while the list scrolls down and back while it scrolls up.
 */
class BottomNavigationViewBehavior : CoordinatorLayout.Behavior<View>() {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // Clamped to 0..height: a 56 px bar given dy 1000 stops at 56, and dy -1000 brings it back
        // to 0. consumed is left untouched, so the list still scrolls by the full amount.
        child.translationY = (child.translationY + dy).coerceIn(0f, child.height.toFloat())
    }
}
