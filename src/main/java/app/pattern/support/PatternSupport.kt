package app.pattern.support

import app.pattern.PatternPoint
import com.andrognito.patternlockview.PatternLockView

object PatternSupport {
    /**
     * Two patterns match when they pass through the same dots in the same order.
     */
    fun match(first: List<PatternPoint>, second: List<PatternPoint>) = first == second

    fun convert(dots: List<PatternLockView.Dot>) = dots.map { PatternPoint(it.row, it.column) }
}
