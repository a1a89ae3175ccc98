package core

import android.view.View
import app.core.RecyclerAccessibility

fun View.setCollectionInfo(index: Int) = RecyclerAccessibility.setCollectionInfo(this, index)
