package ownapp

import navigation.FailureState
import navigation.NavigationState

/** What the entry from the bank's own app does next: go on with the request, or show why not. */
typealias OwnAppState = NavigationState

/** The link could not be read. */
typealias ErrorState = FailureState
