/*
 * Immutable UI state for the lock overlay, from which the screen reads the visibility of the
 * fingerprint area and the prompt text. getPromptMessage picks a string resource first by
 * validation type, then by the fingerprint result or the pattern outcome. When neither applies, it
 * falls back to the PIN or pattern title chosen by isPinEnable. New states are made by
 * constructing or copying, since every property is a val.
 */
package app.overlay.view

import android.content.Context
import android.util.Log
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import app.lock.di.StringResources
import app.overlay.fingerprint.FingerPrintResultData
import com.example.newapp.lock.demo.overlay.OverlayValidateType
import com.example.newapp.lock.demo.overlay.activity.FingerPrintResult

data class OverlayViewState(
    private val overlayValidateType: OverlayValidateType? = null,
    val isDrawnCorrect: Boolean? = null,
    val fingerPrintResultData: FingerPrintResultData? = null,
    val isHiddenDrawingMode: Boolean = false,
    private val isFingerPrintMode: Boolean = false,
    val isIntrudersCatcherMode: Boolean = false,
    private val isPinEnable: Boolean = false
) {
    /**
     * Derived only from isFingerPrintMode; INVISIBLE keeps the view's layout space, unlike GONE.
     */
    val fingerPrintVisibility: Int
        get() = if (isFingerPrintMode) VISIBLE else INVISIBLE

    /**
     * Every call logs the type and the PIN flag at error level under the CHECKTYPE tag, then
     * resolves the text through Context.getString.
     */
    fun getPromptMessage(context: Context) =
        context.run {
            Log.e("CHECKTYPE", "getPromptMessage: type--$overlayValidateType")
            Log.e("CHECKTYPE", "getPromptMessage: isPinEnable--$isPinEnable")

            when (overlayValidateType) {
                OverlayValidateType.TYPE_FINGERPRINT -> {
                    Log.e("CHECKTYPE", "getPromptMessage: type--2")
                    // A fingerprint type with fingerprint mode off falls back to the same PIN or
                    // pattern title as the default branch.
                    if(fingerPrintVisibility == VISIBLE){
                        // A null fingerPrintResultData reaches the else branch and shows the plain
                        // fingerprint title.
                        when (fingerPrintResultData?.fingerPrintResult) {
                            FingerPrintResult.SUCCESS -> {
                                Log.e("CHECKTYPE", "getPromptMessage: type--2-1")
                                getString(StringResources.overlay_prompt_fingerprint_title_correct)
                            }

                            FingerPrintResult.NOT_MATCHED -> {
                                Log.e("CHECKTYPE", "getPromptMessage: type--2-2")
                                // The remaining count fills the format argument, so availableTimes
                                // 2 is passed as 2; the safe call cannot yield null here because
                                // the result already matched NOT_MATCHED.
                                getString(
                                    StringResources.overlay_prompt_fingerprint_title_wrong,
                                    fingerPrintResultData?.availableTimes
                                )
                            }

                            FingerPrintResult.ERROR -> {
                                Log.e("CHECKTYPE", "getPromptMessage: type--2-3")
                                getString(StringResources.overlay_prompt_fingerprint_title_error)
                            }

                            else -> {
                                Log.e("CHECKTYPE", "getPromptMessage: type--2-4")
                                getString(StringResources.overlay_prompt_fingerprint_title)
                            }
                        }
                    } else {
                        isPinEnable.let {
                            if(it){
                                Log.e("CHECKTYPE", "getPromptMessage: type--3")
                                getString(StringResources.draw_pin_title)
                            } else {
                                getString(StringResources.draw_pattern_title)
                            }
                        }

                    }
                }
                OverlayValidateType.TYPE_PATTERN -> {
                    Log.e("CHECKTYPE", "getPromptMessage: type--1")
                    // isDrawnCorrect is tri-state: true and false pick the correct and wrong
                    // titles, and null picks the generic draw-pattern title.
                    isDrawnCorrect.let {
                        when (it) {
                            true -> {
                                Log.e("CHECKTYPE", "getPromptMessage: type--1-1")
                                getString(StringResources.overlay_prompt_pattern_title_correct)

                            }
                            false -> {
                                Log.e("CHECKTYPE", "getPromptMessage: type--1-1")
                                getString(StringResources.overlay_prompt_pattern_title_wrong)
                            }
                            else -> {
                                Log.e("CHECKTYPE", "getPromptMessage: type--1-1")
                                getString(StringResources.draw_pattern_title)
                            }
                        }
                    }
                }
                else -> {
                    // Covers a null type and every type not matched above.
                    isPinEnable.let {
                        if(it){
                            Log.e("CHECKTYPE", "getPromptMessage: type--3")
                            getString(StringResources.draw_pin_title)
                        } else {
                            getString(StringResources.draw_pattern_title)
                        }
                    }
                }
            }
        }
}
