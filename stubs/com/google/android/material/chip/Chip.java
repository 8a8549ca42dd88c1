package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import checkable.CheckedStateListener;

/**
 * Stand-in for Material's chip, named by a shared handler in a branch this app never builds.
 */
public class Chip extends CheckBox {
    public CheckedStateListener checkedStateListener;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context) {
        super(context);
    }
}
