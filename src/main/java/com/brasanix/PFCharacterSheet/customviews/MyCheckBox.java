package com.brasanix.PFCharacterSheet.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * CheckBox that tells its listener whether a change was made by the user or by the app
 * (programmaticallySetChecked).
 */
public class MyCheckBox extends AppCompatCheckBox {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, boolean fromUser);
    }

    private boolean programmaticChange;

    public MyCheckBox(Context context) {
        super(context);
    }

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (buttonView, isChecked) -> listener.onCheckedChanged(buttonView, isChecked, !programmaticChange));
    }

    /**
     * Sets the checked state; the listener is called with fromUser = false.
     */
    public void programmaticallySetChecked(boolean checked) {
        programmaticChange = true;
        setChecked(checked);
        programmaticChange = false;
    }
}
