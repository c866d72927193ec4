package app.profile

import androidx.lifecycle.ViewModelProvider
import base.BaseFragment

/** The profile page that the lock's injectors know; it shows nothing of its own. */
class ProfileFragment : BaseFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
