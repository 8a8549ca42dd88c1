package support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Stand-in for androidx core's share intent builder: holds a send intent and the parts the caller
 * adds to it.
 */
public final class ShareIntentBuilder {
    public final Context context;
    public final Intent intent = new Intent(Intent.ACTION_SEND);
    public CharSequence chooserTitle;
    public ArrayList<String> toAddresses;
    public ArrayList<String> ccAddresses;
    public ArrayList<String> bccAddresses;
    public ArrayList<Uri> streams;

    public ShareIntentBuilder(Context context, int kind) {
        this.context = context;
        // The package goes under EXTRA_PACKAGE_NAME here; androidx core uses its own
        // calling-package extras.
        intent.putExtra(Intent.EXTRA_PACKAGE_NAME, context.getPackageName());
    }

    /** Adds the addresses to those the intent already holds under the extra. */
    public void combineArrayExtra(String extra, ArrayList<String> addresses) {
        ArrayList<String> all = new ArrayList<>();
        String[] current = intent.getStringArrayExtra(extra);
        if (current != null) {
            for (String address : current) {
                all.add(address);
            }
        }
        all.addAll(addresses);
        intent.putExtra(extra, all.toArray(new String[0]));
    }
}
