package emptystate

import androidx.lifecycle.ViewModel

/** A view model without state, for screens that only need one to exist. */
class EmptyViewModel : ViewModel()
