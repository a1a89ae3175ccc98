package transfersummary

import androidx.lifecycle.ViewModel
import feature.transfer.TransferRepository

/** The transfer summary's view model, as the app's view-model factory builds it. */
class TransferSummaryViewModel(private val transferRepository: TransferRepository) : ViewModel()
