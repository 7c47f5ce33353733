package com.brasanix.PFCharacterSheet.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that tells its listener whether a selection was made by the user or by the app
 * (programmaticallySetPosition); any other selection counts as the user's.
 */
public class MySpinner extends AppCompatSpinner {

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id, boolean userSelected);

        void onNothingSelected(AdapterView<?> parent);
    }

    private OnItemSelectedListener listener;
    private boolean userSelected = true;

    public MySpinner(Context context) {
        super(context);
        init();
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                boolean fromUser = userSelected;
                userSelected = true;
                if (listener != null) {
                    listener.onItemSelected(parent, view, position, id, fromUser);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                userSelected = true;
                if (listener != null) {
                    listener.onNothingSelected(parent);
                }
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void resetOnItemSelectedListener() {
        listener = null;
        userSelected = true;
    }

    /**
     * Selects a position; the resulting callback reports userSelected = false.
     */
    public void programmaticallySetPosition(int position, boolean animate) {
        userSelected = false;
        setSelection(position, animate);
    }

    /**
     * The drop-down and dialog popups select the item the user picked through this method.
     */
    @Override
    public void setSelection(int position) {
        userSelected = true;
        super.setSelection(position);
    }
}
