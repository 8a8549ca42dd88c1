package o2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent form loader: cachedPage holds the page of the form that the last
 * request found needed, builders gives a fresh form builder.
 */
public final class ConsentFormLoader {
    public final PartProvider builders;
    public final AtomicReference<FormPage> cachedPage = new AtomicReference<>();

    public ConsentFormLoader(ConsentComponent component) {
        builders = () -> new androidx.activity.result.ConsentFormBuilder(component);
    }
}
