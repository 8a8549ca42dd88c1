package androidx.activity.result;

/**
 * Stand-in for the consent library's form builder: the component and the page to show.
 */
public final class ConsentFormBuilder {
    public final o2.ConsentComponent component;
    public o2.FormPage page;

    public ConsentFormBuilder(o2.ConsentComponent component) {
        this.component = component;
    }
}
