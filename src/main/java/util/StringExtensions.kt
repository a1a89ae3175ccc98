package util

import app.core.CurrencyTextUtils
import app.core.JsonUtils

// The extension form of the app.core string statics.
fun String.decodeString(): String = CurrencyTextUtils.decodeString(this)
fun String.withJsonField(key: String?, value: String?): String = JsonUtils.withJsonField(this, key, value)
