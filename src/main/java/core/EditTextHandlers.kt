package core

import app.core.TextFieldHelper
import com.google.android.material.textfield.TextInputLayout

/** The extension form the currency calculator calls: [TextFieldHelper.init] (the field opens a picker on a tap). */
fun TextInputLayout.attachEditTextHandlers(onClick: () -> Unit) = TextFieldHelper.init(this, onClick)
