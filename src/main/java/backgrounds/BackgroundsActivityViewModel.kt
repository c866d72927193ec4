/*
 * A ViewModel with no state or behavior of its own.
 */
package backgrounds

import androidx.lifecycle.ViewModel

class BackgroundsActivityViewModel : ViewModel()
