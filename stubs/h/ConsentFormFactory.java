package h;

import o2.ConsentComponent;
import o2.FormPage;

/**
 * Stand-in for the consent library's form factory: forms makes a form for the page.
 */
public final class ConsentFormFactory {
    public final o2.PartProvider forms;

    public ConsentFormFactory(ConsentComponent component, FormPage page) {
        forms = () -> new o2.ConsentForm(component.app, page);
    }
}
