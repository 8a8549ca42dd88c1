/*
 * Handles touches on three image buttons of the activity, chosen by mode. Each swaps its layout to
 * a pressed drawable on ACTION_DOWN, restores it on ACTION_UP, and only then acts. Mode 0 opens
 * rateUrl and the default opens likeUrl. Mode 1 builds a plain-text share intent through a
 * ShareIntentBuilder and opens a chooser for it. Every branch returns true, so the touch stream is
 * consumed here.
 */
package app.handlers;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import com.Valrolio.morcontacts.MorContacts;
import com.Valrolio.morcontacts.R;

import support.ShareIntentBuilder;

import java.util.ArrayList;

public final class LinkTouchListener implements View.OnTouchListener {
    public final int mode;
    public final MorContacts contacts;

    public LinkTouchListener(MorContacts contacts, int mode) {
        this.mode = mode;
        this.contacts = contacts;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    contacts.paintLayout.setBackgroundResource(R.drawable.paintk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    contacts.paintLayout.setBackgroundResource(R.drawable.paint);
                    contacts.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contacts.rateUrl)));
                }
                // Returning true claims the gesture, which is what lets this listener receive the
                // ACTION_UP that triggers the action.
                return true;

            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    contacts.tubeLayout.setBackgroundResource(R.drawable.tubek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    contacts.tubeLayout.setBackgroundResource(R.drawable.tube);
                    // A fresh builder is made on each release. Its address and stream lists are
                    // read below to finish the intent.
                    ShareIntentBuilder builder = new ShareIntentBuilder(contacts, 1);
                    Intent intent = builder.intent;
                    intent.setType("text/plain");
                    builder.chooserTitle = "Chooser title";
                    // The shared text is the app's package name appended to a fixed store page
                    // address.
                    intent.putExtra(Intent.EXTRA_TEXT, (CharSequence)
                            ("http://play.google.com/store/apps/details?id=" + contacts.getPackageName()));
                    Context context = builder.context;
                    ArrayList<String> emails = builder.toAddresses;
                    // Each non-null address list is merged into its extra and then cleared on the
                    // builder, so it is not merged a second time.
                    if (emails != null) {
                        builder.combineArrayExtra("android.intent.extra.EMAIL", emails);
                        builder.toAddresses = null;
                    }
                    emails = builder.ccAddresses;
                    if (emails != null) {
                        builder.combineArrayExtra("android.intent.extra.CC", emails);
                        builder.ccAddresses = null;
                    }
                    emails = builder.bccAddresses;
                    if (emails != null) {
                        builder.combineArrayExtra("android.intent.extra.BCC", emails);
                        builder.bccAddresses = null;
                    }
                    ArrayList<Uri> uris = builder.streams;
                    // More than one stream selects ACTION_SEND_MULTIPLE with the whole list. For
                    // example, one URI gives ACTION_SEND with EXTRA_STREAM set to that URI, and
                    // three give SEND_MULTIPLE.
                    boolean isMultiple = uris != null && uris.size() > 1;
                    // without streams no clip data is attached
                    boolean attachStreams = true;
                    if (!isMultiple) {
                        intent.setAction(Intent.ACTION_SEND);
                        // With no streams, the stream extra, clip data and read-grant flag are
                        // stripped, so the intent carries only the text.
                        if (uris == null || uris.isEmpty()) {
                            intent.removeExtra(Intent.EXTRA_STREAM);
                            intent.setClipData(null);
                            intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            attachStreams = false;
                        } else {
                            intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) uris.get(0));
                        }
                    } else {
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    }
                    // The first clip item holds the text, the HTML text and the first URI, and the
                    // remaining URIs follow as plain items. The read grant lets the receiving app
                    // open every URI in the clip.
                    if (attachStreams) {
                        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
                        String html = intent.getStringExtra(Intent.EXTRA_HTML_TEXT);
                        ClipData clipData = new ClipData(null,
                                new String[]{intent.getType()},
                                new ClipData.Item(text, html, null, uris.get(0)));
                        int size = uris.size();
                        for (int i = 1; i < size; i++) {
                            Uri uri = uris.get(i);
                            clipData.addItem(new ClipData.Item(uri));
                        }
                        intent.setClipData(clipData);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // The chooser is started from the builder's context and titled with
                    // chooserTitle.
                    context.startActivity(Intent.createChooser(intent, builder.chooserTitle));
                }
                return true;

            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    contacts.tubeInfoLayout.setBackgroundResource(R.drawable.tubeik);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    contacts.tubeInfoLayout.setBackgroundResource(R.drawable.tubei);
                    contacts.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contacts.likeUrl)));
                }
                return true;
        }
    }
}
