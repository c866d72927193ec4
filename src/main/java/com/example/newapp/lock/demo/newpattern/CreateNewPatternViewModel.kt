/*
 * Runs a two-step confirmation. The first drawing is held in firstDrawing, and the second is
 * compared with it through PatternListCombiner. Only a match is passed to PasswordManager and
 * reported on created, while state carries the title the screen shows at each step.
 */
package com.example.newapp.lock.demo.newpattern

import androidx.lifecycle.MutableLiveData
import app.data.PasswordManager
import app.lock.di.BaseViewModel
import app.overlay.view.PatternListCombiner
import app.pattern.PatternPoint
import com.daltenia.gallerylocker.hide.photo.video.R
import pattern.PatternPreviewState

/** A new pattern is drawn twice; when both drawings match it is stored. */
class CreateNewPatternViewModel(private val passwordManager: PasswordManager) : BaseViewModel() {
    val state = MutableLiveData(PatternPreviewState(R.string.draw_pattern_title))
    val created = MutableLiveData<Boolean>()
    private var firstDrawing: List<PatternPoint>? = null

    fun onPatternDrawn(points: List<PatternPoint>) {
        val first = firstDrawing
        when {
            first == null -> {
                firstDrawing = points
                state.value = PatternPreviewState(R.string.redraw_pattern_title)
            }
            PatternListCombiner().apply(first, points) -> {
                passwordManager.createPattern(points)
                state.value = PatternPreviewState(R.string.create_pattern_successful)
                created.value = true
            }
            else -> {
                // A mismatch drops the first drawing, so the next drawing starts over as a new
                // first attempt rather than a second confirmation.
                firstDrawing = null
                state.value = PatternPreviewState(R.string.recreate_pattern_error)
            }
        }
    }
}
