package dk.weldabex.android.mb1.feature.transaction.overview.ui

import payment.field.HeaderModel

/** A section of the overview list as the screen receives them: a HeaderModel. */
typealias FlatPostingsPresentationModel = HeaderModel
