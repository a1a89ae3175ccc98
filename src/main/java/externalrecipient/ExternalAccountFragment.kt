package externalrecipient

import app.recipient.RecipientFragmentFactory

/**
 * The recipient picker's third tab: the form for an account at another bank (registration and
 * account number, optionally saved as a recipient), app.recipient.RecipientFragmentFactory.
 */
typealias ExternalAccountFragment = RecipientFragmentFactory
