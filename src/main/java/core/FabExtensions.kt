package core

import android.content.Context
import app.core.FabStyler
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

fun ExtendedFloatingActionButton.applyTypeface(context: Context) = FabStyler.applyTypeface(this, context)
