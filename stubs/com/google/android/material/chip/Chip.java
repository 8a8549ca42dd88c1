package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import checkable.CheckedStateListener;

/**
 * Stand-in for Material's chip, named by a shared handler in a branch this app never builds.
 */
public class Chip extends CheckBox {
    public CheckedStateListener m;
    public CompoundButton.OnCheckedChangeListener l_2;

    public Chip(Context context) {
        super(context);
    }
}
