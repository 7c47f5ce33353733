package com.brasanix.PFCharacterSheet.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brasanix.PFCharacterSheet.customviews.SwipeRevealLayout;

public class MyViewHolder extends RecyclerView.ViewHolder {
    // The row's SwipeRevealLayout; adapters cast it back or call findViewById on it
    public final View view;

    public MyViewHolder(SwipeRevealLayout view) {
        super(view);
        this.view = view;
    }
}
