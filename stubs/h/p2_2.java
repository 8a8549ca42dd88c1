package h;

import o2.d_2;
import o2.l;

/**
 * Stand-in for the consent library's form factory: e makes a form for the page.
 */
public final class p2_2 {
    public final o2.e0_2 e;

    public p2_2(d_2 component, l page) {
        e = () -> new o2.j_2(component.app, page);
    }
}
