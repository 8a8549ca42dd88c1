package com.google.android.material.datepicker;

/**
 * Stand-in for Material's date picker, named by a shared handler in a branch this app never builds:
 * selector is the shown mode, setSelector switches it.
 */
public class MaterialCalendar {
    public int selector;

    public void setSelector(int mode) {
        selector = mode;
    }
}
