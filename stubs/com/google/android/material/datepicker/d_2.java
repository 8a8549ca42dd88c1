package com.google.android.material.datepicker;

/**
 * Stand-in for Material's date picker, named by a shared handler in a branch this app never builds:
 * m is the shown mode, i switches it.
 */
public class d_2 {
    public int m;

    public void i(int mode) {
        m = mode;
    }
}
