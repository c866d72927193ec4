package viewmodel

import androidx.lifecycle.ViewModel

/** The permission guide keeps no state of its own: it reads the grants from the system. */
class PermissionsViewModel : ViewModel()
