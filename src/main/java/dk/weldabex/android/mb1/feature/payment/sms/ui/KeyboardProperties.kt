package dk.weldabex.android.mb1.feature.payment.sms.ui

import dk.weldabex.android.mb1.common.view.NumericKeyboard

/** The keypad's listener and action text in the property form the SMS screen sets them by. */
internal var NumericKeyboard.listener: NumericKeyboard.Listener?
    get() = getListener()
    set(value) = setListener(value)

internal var NumericKeyboard.displayText: String?
    get() = getDisplayText()
    set(value) = setDisplayText(value)
