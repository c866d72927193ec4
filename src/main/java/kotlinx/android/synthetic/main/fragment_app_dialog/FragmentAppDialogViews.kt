// The views of layout fragment_app_dialog that AppPickerDialog reads, as the Gradle-only
// kotlin-android-extensions plugin would provide them.
package kotlinx.android.synthetic.main.fragment_app_dialog

import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.daltenia.gallerylocker.hide.photo.video.R

val Fragment.list: ListView get() = requireView().findViewById(R.id.list)
val Fragment.llProgress: View get() = requireView().findViewById(R.id.llProgress)
