/*
 * Supplies the third onboarding page as a platform fragment that inflates its own layout, with
 * @Keep stopping code shrinking from removing or renaming the class.
 */
package com.daltenia.gallerylocker.hide.photo.video.onboardingfragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.daltenia.gallerylocker.hide.photo.video.R

@Keep
class OnboardingFragment3 : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves adding the view to the fragment system; passing
        // true would give it a parent too early.
        return inflater.inflate(R.layout.fragment_onboarding_3, container, false)
    }

}
