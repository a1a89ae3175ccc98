package transferinput

import androidx.lifecycle.ViewModel
import feature.transfer.TransferRepository

/** The transfer input's view model, as the app's view-model factory builds it. */
class TransferInputViewModel(private val transferRepository: TransferRepository) : ViewModel()
