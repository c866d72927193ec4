package app.overlay.view

import app.pattern.PatternPoint
import app.pattern.support.PatternSupport
import io.reactivex.functions.BiFunction

// Combines two drawn patterns into whether they match.
class PatternListCombiner : BiFunction<List<PatternPoint>, List<PatternPoint>, Boolean> {
    /**
     * True only when PatternSupport.match accepts both lists, passed in the order received.
     */
    override fun apply(t1: List<PatternPoint>, t2: List<PatternPoint>): Boolean =
        PatternSupport.match(t1, t2)
}
