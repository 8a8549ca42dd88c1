/*
 * Reacts to checked-state changes, chosen by mode. Modes 0 and 1 copy the new state into the
 * activity's amountFlag or numberFlag. Other modes treat the target as a Chip. They first update
 * the chip's CheckableGroup, notifying it only when check or uncheck reports a change, and then
 * forward the event to the chip's own listener if one is set.
 */
package app.handlers;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import checkable.CheckedStateListener;
import com.Valrolio.morcontacts.MorContacts;
import com.google.android.material.chip.Chip;
import common.Holder;
import grouping.CheckableGroup;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Cast to MorContacts in modes 0 and 1 and to Chip otherwise, so the mode passed in must match
     * the object given.
     */
    public final KeyEvent.Callback target;

    public ToggleCheckedListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0:
                ((MorContacts) this.target).amountFlag = isChecked;
                return;
            case 1:
                ((MorContacts) this.target).numberFlag = isChecked;
                return;
            default:
                Chip chip = (Chip) this.target;
                CheckedStateListener stateListener = chip.checkedStateListener;
                if (stateListener != null) {
                    // The state listener is cast to Holder, and its target to the group, so any
                    // other listener type throws ClassCastException.
                    CheckableGroup group = (CheckableGroup) ((Holder) stateListener).target;
                    boolean changed;
                    if (isChecked) {
                        changed = group.check(chip);
                    } else {
                        // Unchecking passes the group's selectionRequired setting along with the
                        // chip.
                        changed = group.uncheck(chip, group.selectionRequired);
                    }

                    if (changed) {
                        group.notifyChanged();
                    }
                }
                CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListener;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                    return;
                }
        }
    }
}
