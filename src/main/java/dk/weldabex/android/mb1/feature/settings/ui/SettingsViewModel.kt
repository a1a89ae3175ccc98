package dk.weldabex.android.mb1.feature.settings.ui

import androidx.lifecycle.ViewModel
import feature.transfer.TransferRepository
import settings.SettingsRepository
import statements.StatementSource

/** The settings screen's view model, on the sources the app's view-model factory hands it. */
class SettingsViewModel(
    private val transferRepository: TransferRepository,
    private val settingsRepository: SettingsRepository,
    private val statementSource: StatementSource,
    private val showsStatements: Boolean,
) : ViewModel()
