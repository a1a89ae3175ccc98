/*
 * Clips the image to a circle when the view is square, and recomputes the shape on every resize.
 */
package dk.weldabex.android.mb1.common.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

class ImageURLShapeableView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ShapeableImageView(context, attributes, defStyleAttr) {
    // Rounds all corners with a radius of half the view's width.
    private fun updateCornerRadius() {
        // width already holds the new size here, because onSizeChanged runs after the frame is
        // set. Corner family 0 is CornerFamily.ROUNDED.
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCorners(0, width.toFloat() / 2)
            .build()
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        updateCornerRadius()
        super.onSizeChanged(width, height, oldWidth, oldHeight)
    }
}
