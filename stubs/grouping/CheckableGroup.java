package grouping;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Material's group of checkable chips: keeps which of them are checked.
 */
public class CheckableGroup {
    public boolean selectionRequired;
    public final Set<Integer> checked = new LinkedHashSet<>();

    public boolean check(View view) {
        return checked.add(view.getId());
    }

    public boolean uncheck(View view, boolean keepLast) {
        if (keepLast && checked.size() == 1 && checked.contains(view.getId())) {
            return false;
        }
        return checked.remove(view.getId());
    }

    public void notifyChanged() {
        // No listener watches the group in this app.
    }
}
