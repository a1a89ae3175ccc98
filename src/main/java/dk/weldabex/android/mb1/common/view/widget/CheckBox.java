/*
 * A check box that, when its XML attributes hold a typeface resource, passes that resource to
 * DialogTypefaces. Otherwise it keeps the inherited typeface.
 */
package dk.weldabex.android.mb1.common.view.widget;

import config.Styleable;

import resources.ResourceDefaults;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.core.DialogTypefaces;

public class CheckBox extends AppCompatCheckBox {

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(attrs);
    }

    private void applyStyle(AttributeSet attrs) {
        TypedArray styled = this.getContext().obtainStyledAttributes(attrs, Styleable.STYLEABLE_ATTRIBUTES);
        if (styled.hasValue(Styleable.TYPEFACE)) {
            DialogTypefaces.setTextViewTypeface(this, styled.getResourceId(Styleable.TYPEFACE, ResourceDefaults.DEFAULT_RESOURCE_ID));
        }
        // Releases the TypedArray after its last read. It must not be used after this call.
        styled.recycle();
    }
}
