/*
 * Handles button clicks for the MorContacts activity: one listener class serves every button, and
 * the int action given at construction picks which branch onClick runs. Each branch works only by
 * reading and writing public fields and calling methods of the shared activity, so state such as
 * selectedOption, selectedPhone and the dialog views lives there, not here. Actions 3 to 8 switch
 * the main list, 9 builds the operation dialog and binds actions 22 to 26 to its buttons, 26
 * composes the dial string that 12 later calls, and 15 to 20 drive the prefix filter lists.
 * Actions 22 to 26 use views that only action 9 looks up, and 13 to 20 use the filter dialog
 * views, so each dialog must exist before its buttons are tapped.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Valrolio.morcontacts.ExplorerExport;
import com.Valrolio.morcontacts.ExplorerImport;
import com.Valrolio.morcontacts.MorContacts;
import com.Valrolio.morcontacts.R;

import codes.OperatorCode;
import permission.PermissionHelper;

/**
 * A separate instance is created for each button, each bound to one action code; apart from its
 * two final fields the class keeps no state of its own.
 */
public final class MorContactsClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 28 each have their own case, and any other value,
     * including the 29 given to the mail button, falls to the default branch.
     */
    public final int action;
    /**
     * The activity whose fields every branch reads and changes; every listener wired from inside
     * onClick receives this same instance.
     */
    public final MorContacts activity;

    /**
     * Only stores its arguments and checks nothing, so an unknown action code is accepted here and
     * later reaches the default branch.
     */
    public MorContactsClickHandler(MorContacts activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Every case ends in its own return, so exactly one action runs per click and no case falls
     * through into the next.
     */
    @Override
    public final void onClick(View v) {
        // These locals are assigned only by actions 12, 20 and 25, always before they are read, so
        // no value is carried from one click to the next.
        String filterText;
        FilterDatabase patternDb;
        int opId;
        String phoneIntent1;
        switch(this.action) {
            case 0:
                // revealPending is cleared before the panel is shown, so more taps do nothing
                // until the flag is true again; hideRevealTask is posted on revealHandler to run
                // 5000 ms later.
                if (this.activity.revealPending) {
                    this.activity.revealPending = false;
                    this.activity.revealPanel.setVisibility(View.VISIBLE);
                    this.activity.revealHandler.postDelayed(this.activity.hideRevealTask, 5000);
                    return;
                }
                // With no reveal pending the click has no effect.
                return;
            case 1:
                // With no number selected, whether selectedPhone is null or empty, only a hint
                // toast appears and the clipboard is left unchanged.
                if (this.activity.selectedPhone == null || this.activity.selectedPhone.isEmpty()) {
                    Toast.makeText(MorContacts.instance, this.activity.selectNumberText, Toast.LENGTH_SHORT).show();
                } else {
                    // The condition is true for any text other than "..." and also for a non-empty
                    // "...", so in practice the copy is only skipped for an empty field. The value
                    // copied is selectedPhone, not the text of phoneNumberInput.
                    if (this.activity.phoneNumberInput.getText().toString().length() > 0 || !this.activity.phoneNumberInput.getText().toString().equals("..."))  {
                        ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", this.activity.selectedPhone));
                        // This toast appears only when the clipboard write just above has run.
                        Toast.makeText(MorContacts.instance, this.activity.clipboardText, Toast.LENGTH_SHORT).show();
                    }
                }



                return;
            case 2:
                // The flag is set before the reload so that showUpdateDialog can tell an explicit
                // user request apart from a load at startup.
                this.activity.reloadRequested = true;
                MorContacts.showUpdateDialog(this.activity);
                return;
            // Actions 3 to 8 share one pattern with different option codes: 3 loads option 4, 4
            // loads 0, 5 loads 5, 6 loads 1, 7 loads 2 and 8 loads 3. Each also saves the option,
            // disables the operations and call buttons, clears the selected phone and operation,
            // and restores the call button image. The prefixes button ends up enabled for options
            // 1 to 4 and disabled for options 0 and 5.
            case 3:
                // Loading comes before selectedOption changes here, while actions 4, 7 and 8
                // change buttons first; loadMainList receives the option explicitly, so the order
                // does not change which list is loaded.
                this.activity.loadMainList(4, this.activity.mainList);
                this.activity.operationsButton.setEnabled(false);
                this.activity.callButton.setEnabled(false);
                this.activity.prefixesButton.setEnabled(true);
                this.activity.copyButton.setFocusable(false);
                // selectedOption is read later by action 9 for the operation list and header
                // colour, and by actions 20 and 25 to choose a table; saveSelectedOption gets the
                // same code so the stored choice matches this field.
                this.activity.selectedOption = 4;
                this.activity.saveSelectedOption(4);
                this.activity.selectedNameText.setText(this.activity.sendToText);
                this.activity.phoneNumberInput.setText(this.activity.sendToText);
                // With selectedPhone empty, action 1 shows its hint instead of copying, and action
                // 26 would compose a string without a number in it.
                this.activity.selectedPhone = "";
                this.activity.selectedOperation = "";
                // Restores the ptnxset image; action 26 sets btnsdx when it enables the call
                // button, so the image shows whether a composed number is ready.
                this.activity.callButton.setBackgroundResource( R.drawable.ptnxset);
                return;
            // For option 0 the prefixes button is disabled before the list loads; option 5
            // disables it right after loading.
            case 4:
                this.activity.prefixesButton.setEnabled(false);
                this.activity.loadMainList(0, this.activity.mainList);
                this.activity.operationsButton.setEnabled(false);
                this.activity.callButton.setEnabled(false);
                this.activity.copyButton.setFocusable(false);
                this.activity.selectedOption = 0;
                this.activity.saveSelectedOption(0);
                this.activity.selectedNameText.setText(this.activity.sendToText);
                this.activity.phoneNumberInput.setText(this.activity.sendToText);
                this.activity.selectedPhone = "";
                this.activity.selectedOperation = "";
                 this.activity.callButton.setBackgroundResource( R.drawable.ptnxset);



                return;
            // Option 5 resets the selection the same way as option 0 and also leaves the prefixes
            // button disabled.
            case 5:
                this.activity.loadMainList(5, this.activity.mainList);
                this.activity.prefixesButton.setEnabled(false);
                this.activity.operationsButton.setEnabled(false);
                this.activity.callButton.setEnabled(false);
                this.activity.copyButton.setFocusable(false);
                this.activity.selectedOption = 5;
                this.activity.saveSelectedOption(5);
                this.activity.selectedNameText.setText(this.activity.sendToText);
                this.activity.phoneNumberInput.setText(this.activity.sendToText);
                this.activity.selectedPhone = "";
                this.activity.selectedOperation = "";
                this.activity.callButton.setBackgroundResource( R.drawable.ptnxset);


                return;
            // Option 1 turns the prefixes button back on as its last step, after the selection has
            // been reset.
            case 6:
                this.activity.loadMainList(1, this.activity.mainList);
                this.activity.operationsButton.setEnabled(false);
                this.activity.callButton.setEnabled(false);
                this.activity.copyButton.setFocusable(false);
                this.activity.selectedOption = 1;
                this.activity.saveSelectedOption(1);
                this.activity.selectedNameText.setText(this.activity.sendToText);
                this.activity.phoneNumberInput.setText(this.activity.sendToText);
                this.activity.selectedPhone = "";
                this.activity.selectedOperation = "";
                this.activity.callButton.setBackgroundResource( R.drawable.ptnxset);
                this.activity.prefixesButton.setEnabled(true);


                return;
            // Option 2 enables the prefixes button before loading, the same as option 3 in action
            // 8.
            case 7:
                this.activity.prefixesButton.setEnabled(true);
                this.activity.loadMainList(2, this.activity.mainList);
                this.activity.operationsButton.setEnabled(false);
                this.activity.callButton.setEnabled(false);
                this.activity.copyButton.setFocusable(false);
                this.activity.selectedOption = 2;
                this.activity.saveSelectedOption(2);
                this.activity.selectedNameText.setText(this.activity.sendToText);
                this.activity.phoneNumberInput.setText(this.activity.sendToText);
                this.activity.selectedPhone = "";
                this.activity.selectedOperation = "";
                this.activity.callButton.setBackgroundResource( R.drawable.ptnxset);



                return;
            // Option 3 is the last list switch; together with options 1 and 2 it is one of the
            // three options that action 9 gives a coloured header.
            case 8:
                this.activity.prefixesButton.setEnabled(true);
                this.activity.loadMainList(3, this.activity.mainList);
                this.activity.operationsButton.setEnabled(false);
                this.activity.callButton.setEnabled(false);
                this.activity.copyButton.setFocusable(false);
                this.activity.selectedOption = 3;
                this.activity.saveSelectedOption(3);
                this.activity.selectedNameText.setText(this.activity.sendToText);
                this.activity.phoneNumberInput.setText(this.activity.sendToText);
                this.activity.selectedPhone = "";
                this.activity.selectedOperation = "";
                this.activity.callButton.setBackgroundResource( R.drawable.ptnxset);



                return;
            case 9:
                // A new dialog is created on every tap and stored on the activity, so later
                // handlers always reach the current one through operationDialog; the fullscreen
                // no-title theme makes it fill the screen.
                this.activity.operationDialog = new Dialog(MorContacts.instance, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                this.activity.operationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.activity.operationDialog.setContentView(R.layout.dlgoper);
                // Asks for portrait orientation for the whole activity; nothing in this branch
                // puts the earlier setting back.
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Every form view is looked up once here and kept in activity fields, which is how
                // actions 22 to 26, the checkbox listeners and the list listener all reach the
                // same widgets.
                this.activity.operationList = (ListView) this.activity.operationDialog.findViewById(R.id.listView1);
                this.activity.operationLabel = (TextView) this.activity.operationDialog.findViewById(R.id.textView10);
                this.activity.codeLabel = (TextView) this.activity.operationDialog.findViewById(R.id.textView2);
                this.activity.plusLabel = (TextView) this.activity.operationDialog.findViewById(R.id.textView3);
                this.activity.amountLabel = (TextView) this.activity.operationDialog.findViewById(R.id.textView4);
                this.activity.opCodeField = (EditText) this.activity.operationDialog.findViewById(R.id.editText10);
                this.activity.codeValueField = (EditText) this.activity.operationDialog.findViewById(R.id.editText2);
                this.activity.plusField = (EditText) this.activity.operationDialog.findViewById(R.id.editText3);
                this.activity.amountField = (EditText) this.activity.operationDialog.findViewById(R.id.editText4);
                this.activity.reqNumbCheck = (CheckBox) this.activity.operationDialog.findViewById(R.id.checkBox1);
                this.activity.amountCheck = (CheckBox) this.activity.operationDialog.findViewById(R.id.checkBox2);
                this.activity.applyButton = (Button) this.activity.operationDialog.findViewById(R.id.Button020);
                this.activity.deleteOperationButton = (Button) this.activity.operationDialog.findViewById(R.id.Button010);
                this.activity.saveOperationButton = (Button) this.activity.operationDialog.findViewById(R.id.Button01);
                this.activity.editOperationButton = (Button) this.activity.operationDialog.findViewById(R.id.button1);
                this.activity.newOperationButton = (Button) this.activity.operationDialog.findViewById(R.id.button2);
                this.activity.operationHeader = (RelativeLayout) this.activity.operationDialog.findViewById(R.id.relativeLayout2);
                this.activity.amountField.setEnabled(false);
                // The optional labels start greyed and struck through. Actions 22, 24 and 25
                // reverse this with white and a mask that clears only the strike-through flag.
                this.activity.codeLabel.setTextColor(Color.GRAY);
                this.activity.codeLabel.setPaintFlags(this.activity.codeLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.plusLabel.setTextColor(Color.GRAY);
                this.activity.plusLabel.setPaintFlags(this.activity.plusLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.amountLabel.setTextColor(Color.GRAY);
                this.activity.amountLabel.setPaintFlags(this.activity.amountLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.amountCheck.setTextColor(Color.GRAY);
                this.activity.amountCheck.setPaintFlags(this.activity.amountCheck.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The form starts read-only: the number-required box is cleared, and the apply and
                // delete buttons start disabled.
                this.activity.reqNumbCheck.setChecked(false);
                this.activity.applyButton.setEnabled(false);
                this.activity.deleteOperationButton.setEnabled(false);
                // TYPE_NULL stops the soft keyboard from opening while the form is read-only;
                // actions 22 and 24 switch back to text and number.
                this.activity.opCodeField.setInputType(InputType.TYPE_NULL);
                // Code, plus and amount fields and the save button stay disabled until action 22
                // or 24 turns them on.
                this.activity.codeValueField.setEnabled(false);
                this.activity.plusField.setEnabled(false);
                this.activity.amountField.setEnabled(false);
                this.activity.saveOperationButton.setEnabled(false);
                // Fills the operation list for the current selectedOption; the four TYPE_NULL
                // calls that follow then keep every field from opening the keyboard.
                this.activity.loadOperations(this.activity.selectedOption);
                this.activity.opCodeField.setInputType(InputType.TYPE_NULL);
                this.activity.codeValueField.setInputType(InputType.TYPE_NULL);
                this.activity.plusField.setInputType(InputType.TYPE_NULL);
                this.activity.amountField.setInputType(InputType.TYPE_NULL);
                // Only options 1, 2 and 3 change the header background; with options 0, 4 or 5 the
                // header keeps the look set by the layout.
                switch (this.activity.selectedOption) {
                    case 1:
                        this.activity.operationHeader.setBackground( this.activity.iamBackground);
                        break;
                    case 2:
                        this.activity.operationHeader.setBackground(  this.activity.mediBackground);
                        break;
                    case 3:
                        this.activity.operationHeader.setBackground(  this.activity.inwiBackground);
                        break;
                }
                // Button wiring: new is 22, delete 23, edit 24, save 25 and apply 26; the amount
                // box uses ToggleCheckedListener code 0, the number-required box code 1, and list
                // taps go to MainItemClickHandler code 2.
                this.activity.newOperationButton.setOnClickListener(new MorContactsClickHandler(this.activity, 22));
                this.activity.deleteOperationButton.setOnClickListener(new MorContactsClickHandler(this.activity, 23));
                this.activity.editOperationButton.setOnClickListener(new MorContactsClickHandler(this.activity, 24));
                this.activity.saveOperationButton.setOnClickListener(new MorContactsClickHandler(this.activity, 25));
                this.activity.amountCheck.setOnCheckedChangeListener(new ToggleCheckedListener(this.activity, 0));
                this.activity.reqNumbCheck.setOnCheckedChangeListener(new ToggleCheckedListener(this.activity, 1));
                this.activity.applyButton.setOnClickListener(new MorContactsClickHandler(this.activity, 26));
                this.activity.operationList.setOnItemClickListener(new MainItemClickHandler(this.activity, 2));
                // A plain black window background is set just before showing, so the fullscreen
                // dialog is opaque.
                this.activity.operationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                this.activity.operationDialog.show();
                return;
            case 10:
                // Built on each tap with the default dialog theme, unlike the fullscreen operation
                // dialog.
                this.activity.aboutDialog = new Dialog(MorContacts.instance);
                this.activity.aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.activity.aboutDialog.setContentView(R.layout.dlgabb);
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // A black drawable with alpha 130 of 255 is set as the window background, but a
                // fully transparent one replaces it below before showing.
                ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
                dialogColor.setAlpha(130);
                this.activity.aboutDialog.getWindow().setBackgroundDrawable(dialogColor);
                // Buttons and layouts are stored on the activity so that the listeners wired below
                // can reach them through it.
                this.activity.closeAboutButton = (Button) this.activity.aboutDialog.findViewById(R.id.Button01);
                this.activity.helpButton = (Button) this.activity.aboutDialog.findViewById(R.id.Button010);
                this.activity.mailButton = (Button) this.activity.aboutDialog.findViewById(R.id.Button020);
                this.activity.websiteButton = (Button) this.activity.aboutDialog.findViewById(R.id.button1);
                this.activity.tubeLayout = (RelativeLayout) this.activity.aboutDialog.findViewById(R.id.laytube);
                this.activity.tubeInfoLayout = (RelativeLayout) this.activity.aboutDialog.findViewById(R.id.laytubei);
                this.activity.paintLayout = (RelativeLayout) this.activity.aboutDialog.findViewById(R.id.laypaint);
                this.activity.versionLabel = (TextView) this.activity.aboutDialog.findViewById(R.id.textView1);
                try {
                    // The version name is read from this app's own package info; on
                    // NameNotFoundException the stack trace is printed and the label keeps its
                    // layout text.
                    this.activity.versionName = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
                    this.activity.versionLabel.setText("V " + this.activity.versionName);
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                // The version label is wired to action 27, website to 28 and mail to 29, which the
                // default branch serves; close and help use ControlClickListener codes 0 and 1,
                // and the three layouts take LinkTouchListener codes 0 to 2.
                this.activity.versionLabel.setOnClickListener(new MorContactsClickHandler(this.activity, 27));
                this.activity.paintLayout.setOnTouchListener(new LinkTouchListener(this.activity, 0));
                this.activity.tubeLayout.setOnTouchListener(new LinkTouchListener(this.activity, 1));
                this.activity.tubeInfoLayout.setOnTouchListener(new LinkTouchListener(this.activity, 2));
                this.activity.websiteButton.setOnClickListener(new MorContactsClickHandler(this.activity, 28));
                this.activity.mailButton.setOnClickListener(new MorContactsClickHandler(this.activity, 29));
                this.activity.closeAboutButton.setOnClickListener( new ControlClickListener(this.activity, 0));
                this.activity.helpButton.setOnClickListener(new ControlClickListener(this.activity, 1));
                this.activity.aboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.aboutDialog.show();
                return;
            case 11:
                // A check result other than granted leads to an early return on API levels
                // below 23, where runtime requests do not exist, or to the rationale dialog or a
                // direct request; the save runs only when the permission is already held, so the
                // user has to tap again after granting.
                if (PermissionHelper.checkPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionHelper.checkPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        builder.setTitle("Write Storage permission  needed");
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.setMessage("Please confirm Write Storage");
                        // Dismissing the rationale dialog hands control to
                        // PermissionRequestListener with code 1; action 12 uses code 2 for the
                        // phone permission.
                        builder.setOnDismissListener(new PermissionRequestListener(this.activity, 1));
                        builder.show();
                        return;
                    }
                    // Request code 2 marks this storage request in the permission result, apart
                    // from the 0 that action 12 uses for calling.
                    PermissionHelper.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                    return;
                }
                // Reached only when the storage permission is already granted.
                this.activity.showFilterDialog();
                return;
            case 12:
                // Same permission flow as action 11, with rationale listener code 2 and request
                // code 0.
                if (PermissionHelper.checkPermission(this.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionHelper.checkPermission(this.activity, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.activity.shouldShowRequestPermissionRationale("android.permission.CALL_PHONE")) {
                        AlertDialog.Builder callRationaleBuilder = new AlertDialog.Builder(this.activity);
                        callRationaleBuilder.setTitle("CALL PHONE permission  needed");
                        callRationaleBuilder.setPositiveButton(android.R.string.ok, null);
                        callRationaleBuilder.setMessage("Please confirm CALL_PHONE");
                        callRationaleBuilder.setOnDismissListener(new PermissionRequestListener(this.activity, 2));
                        callRationaleBuilder.show();
                        return;
                    }
                    PermissionHelper.requestPermissions(this.activity, new String[]{"android.permission.CALL_PHONE"}, 0);
                    return;
                }
                // The call uses the text currently shown in phoneNumberInput, which can be the
                // composed code from action 26 rather than the raw contact number. Afterwards the
                // selection is cleared so a second tap cannot redial.
                phoneIntent1 = this.activity.phoneNumberInput.getText().toString();
                // The text is turned into a URI by toTelUri; ACTION_CALL dials without a
                // confirmation screen, which is why the CALL_PHONE check above comes first.
                this.activity.startActivity(new Intent("android.intent.action.CALL", MorContacts.toTelUri(phoneIntent1)));
                this.activity.selectedNameText.setText(this.activity.sendToText);
                this.activity.phoneNumberInput.setText(this.activity.sendToText);
                this.activity.selectedPhone = "";
                this.activity.selectedOperation = "";
                // The call button stays disabled after dialing; in this class only action 26
                // enables it again.
                this.activity.callButton.setEnabled(false);
                return;
            case 13:
                // Starts the import screen for a result with request code 0 and dismisses the
                // filter dialog at once.
                this.activity.startActivityForResult(new Intent(MorContacts.instance, ExplorerImport.class), 0);
                this.activity.filterDialog.dismiss();
                return;
            case 14:
                // Export works like import and uses the same request code 0, so the two results
                // share one code.
                this.activity.startActivityForResult(new Intent(MorContacts.instance, ExplorerExport.class), 0);
                this.activity.filterDialog.dismiss();
                return;
            case 15:
                // The number input type restricts new filters to digits. Remove is
                // disabled because no filter is selected after the field is cleared.
                this.activity.filterInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                this.activity.addFilterButton.setEnabled(true);
                this.activity.filterInput.setEnabled(true);
                this.activity.filterInput.setText("");
                this.activity.filterHintText.setText("");
                this.activity.deleteFilterButton.setEnabled(false);
                return;
            case 16:
                // Loads the option 1 prefix list into filterList and restyles the input and layout
                // for that option; selectedOption is set here but, unlike in actions 3 to 8, not
                // saved.
                this.activity.loadPrefixList(1, this.activity.filterList);
                this.activity.filterInput.setBackground( this.activity.editIamBackground);
                this.activity.filterLayout.setBackground( this.activity.iamBackground);
                this.activity.filterLabelText.setText(this.activity.filterIamLabel);
                this.activity.selectedOption = 1;
                // Returns to a read-only state with no filter selected and no pending new filter,
                // so action 20 refuses to add anything until newFilter is set again.
                this.activity.deleteFilterButton.setEnabled(false);
                this.activity.addFilterButton.setEnabled(false);
                this.activity.filterInput.setEnabled(false);
                this.activity.filterInput.setText("");
                this.activity.filterHintText.setText(this.activity.sendToText);
                this.activity.selectedFilter = "";
                this.activity.newFilter = "";
                // An empty list turns the input, add and new buttons back on so the first prefix
                // can be typed without picking a row; with zero prefixes the add button ends up
                // enabled, otherwise disabled.
                if (this.activity.filterList.getAdapter().getCount() == 0) {
                    this.activity.addFilterButton.setEnabled(true);
                    this.activity.filterInput.setEnabled(true);
                    this.activity.newFilterButton.setEnabled(true);
                }
                return;
            case 17:
                // Same steps as action 16 for option 2, using the medi backgrounds and label.
                this.activity.loadPrefixList(2, this.activity.filterList);
                this.activity.filterInput.setBackground( this.activity.editMediBackground);
                this.activity.filterLayout.setBackground( this.activity.mediBackground);
                this.activity.filterLabelText.setText(this.activity.filterMediLabel);
                this.activity.selectedOption = 2;
                this.activity.deleteFilterButton.setEnabled(false);
                this.activity.addFilterButton.setEnabled(false);
                this.activity.filterInput.setEnabled(false);
                this.activity.filterInput.setText("");
                this.activity.filterHintText.setText(this.activity.sendToText);
                this.activity.selectedFilter = "";
                this.activity.newFilter = "";
                if (this.activity.filterList.getAdapter().getCount() == 0) {
                    this.activity.addFilterButton.setEnabled(true);
                    this.activity.filterInput.setEnabled(true);
                    this.activity.newFilterButton.setEnabled(true);
                }
                return;
            case 18:
                // Same steps as action 16 for option 3, using the inwi backgrounds and label.
                this.activity.loadPrefixList(3, this.activity.filterList);
                this.activity.filterInput.setBackground( this.activity.editInwiBackground);
                this.activity.filterLayout.setBackground( this.activity.inwiBackground);
                this.activity.filterLabelText.setText(this.activity.filterInwiLabel);
                this.activity.selectedOption = 3;
                this.activity.deleteFilterButton.setEnabled(false);
                this.activity.addFilterButton.setEnabled(false);
                this.activity.filterInput.setEnabled(false);
                this.activity.filterInput.setText("");
                this.activity.filterHintText.setText(this.activity.sendToText);
                this.activity.selectedFilter = "";
                this.activity.newFilter = "";
                if (this.activity.filterList.getAdapter().getCount() == 0) {
                    this.activity.addFilterButton.setEnabled(true);
                    this.activity.filterInput.setEnabled(true);
                    this.activity.newFilterButton.setEnabled(true);
                }
                return;
            case 19:
                // Same steps for option 4 with the fix resources; option 4 is also the one for
                // which action 20 skips its empty and length checks.
                this.activity.loadPrefixList(4, this.activity.filterList);
                this.activity.filterInput.setBackground( this.activity.editFixBackground);
                this.activity.filterLayout.setBackground( this.activity.fixBackground);
                this.activity.filterLabelText.setText(this.activity.filterFixLabel);
                this.activity.selectedOption = 4;
                this.activity.deleteFilterButton.setEnabled(false);
                this.activity.addFilterButton.setEnabled(false);
                this.activity.filterInput.setEnabled(false);
                this.activity.filterInput.setText("");
                this.activity.filterHintText.setText(this.activity.sendToText);
                this.activity.selectedFilter = "";
                this.activity.newFilter = "";
                if (this.activity.filterList.getAdapter().getCount() == 0) {
                    this.activity.addFilterButton.setEnabled(true);
                    this.activity.filterInput.setEnabled(true);
                    this.activity.newFilterButton.setEnabled(true);
                }
                return;
            case 20:
                // The filter database is opened for writing before validation, and opened again
                // below before the insert.
                this.activity.filterDatabase.openWritable();
                // For options other than 4, an empty newFilter and one shorter than 4 characters
                // are both refused: "061" gives the too-short toast and "0612" passes. Option 4
                // skips both checks, so even an empty string goes on to the duplicate lookup.
                if (this.activity.newFilter.equals("") && this.activity.selectedOption != 4) {
                    Toast.makeText(MorContacts.instance, this.activity.reselectText, Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.activity.newFilter.length() < 4 && this.activity.selectedOption != 4) {
                    Toast.makeText(MorContacts.instance, this.activity.tooShortText, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    patternDb = this.activity.filterDatabase;
                    filterText = this.activity.newFilter;
                    int opId1 = this.activity.selectedOption;
                    patternDb.openWritable();
                    ContentValues contentsFilter = new ContentValues();
                    contentsFilter.put("filter", filterText);
                    // A filter already stored for this option only brings up a toast; nothing is
                    // inserted or reloaded, and the case ends at its final return.
                    if (patternDb.findFilter(filterText, opId1) != null) {

                            Toast.makeText(MorContacts.instance, this.activity.alreadyExistsText, Toast.LENGTH_SHORT).show();

                    }else {

                        // Each option has its own filter table; an option outside 1 to 4 inserts
                        // nothing but still runs the reload steps below.
                        switch (opId1) {
                            case 1:
                                patternDb.database.insert("Fiam", null, contentsFilter);
                                break;
                            case 2:
                                patternDb.database.insert("Fmedi", null, contentsFilter);
                                break;
                            case 3:
                                patternDb.database.insert("Finwi", null, contentsFilter);
                                break;
                            case 4:
                                patternDb.database.insert("Ffix", null, contentsFilter);
                                break;
                        }
                        // Reloading the prefix list shows the new entry; the input and add button
                        // are then locked again until the next new entry is started.
                        this.activity.loadPrefixList(this.activity.selectedOption, this.activity.filterList);
                        this.activity.filterInput.setText("");
                        this.activity.addFilterButton.setEnabled(false);
                        this.activity.filterInput.setEnabled(false);





                        // The contact table for the option is cleared and refilled by the matching
                        // load method, then the main list is reloaded for that option, replacing
                        // whatever list was shown before.
                        this.activity.contactStore.openWritable();
                        switch (this.activity.selectedOption) {
                            case 1:
                                this.activity.contactStore.clearTable(1);
                                MorContacts.loadIamContacts(this.activity);
                                this.activity.loadMainList(1, this.activity.mainList);
                                break;
                            case 2:
                                this.activity.contactStore.clearTable(2);
                                MorContacts.loadMedContacts(this.activity);
                                this.activity.loadMainList(2, this.activity.mainList);
                                break;
                            case 3:
                                this.activity.contactStore.clearTable(3);
                                MorContacts.loadInwiContacts(this.activity);
                                this.activity.loadMainList(3, this.activity.mainList);
                                break;
                            case 4:
                                this.activity.contactStore.clearTable(4);
                                MorContacts.loadFixContacts(this.activity);
                                this.activity.loadMainList(4, this.activity.mainList);
                                break;
                        }
                        // This confirmation appears only after the insert and all reloads are
                        // done.
                        Toast.makeText(MorContacts.instance, this.activity.prefAddedText, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                return;
            case 21:
                // confirmMode tells showConfirmDialog which action it is confirming: 0 from here,
                // 1 from action 23 in the operation dialog.
                this.activity.confirmMode = 0;
                MorContacts.showConfirmDialog(this.activity);
                return;
            case 22:
                // Prepares a blank entry: opcode, code and plus take text, amount takes numbers,
                // all four fields are emptied, the labels go back to white without strike-through,
                // and save is enabled.
                this.activity.opCodeField.setInputType(InputType.TYPE_CLASS_TEXT);
                this.activity.codeValueField.setInputType(InputType.TYPE_CLASS_TEXT);
                this.activity.plusField.setInputType(InputType.TYPE_CLASS_TEXT);
                this.activity.amountField.setInputType(InputType.TYPE_CLASS_NUMBER);
                this.activity.opCodeField.setText("");
                this.activity.codeValueField.setText("");
                this.activity.plusField.setText("");
                this.activity.amountField.setText("");
                this.activity.codeLabel.setTextColor(Color.WHITE);
                this.activity.plusLabel.setTextColor(Color.WHITE);
                this.activity.amountLabel.setTextColor(Color.WHITE);
                this.activity.amountCheck.setTextColor(Color.WHITE);
                this.activity.codeLabel.setPaintFlags(this.activity.codeLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.plusLabel.setPaintFlags(this.activity.plusLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.amountLabel.setPaintFlags(this.activity.amountLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.amountCheck.setPaintFlags(this.activity.amountCheck.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.opCodeField.setEnabled(true);
                this.activity.codeValueField.setEnabled(true);
                this.activity.plusField.setEnabled(true);
                this.activity.amountField.setEnabled(true);
                this.activity.saveOperationButton.setEnabled(true);
                return;
            case 23:
                // The same confirm dialog as action 21, switched to mode 1 for the operation
                // dialog's delete button.
                this.activity.confirmMode = 1;
                MorContacts.showConfirmDialog(this.activity);
                return;
            case 24:
                // Unlocks the form the same way as action 22 but keeps the field text, so a loaded
                // operation can be changed and then saved by action 25.
                this.activity.opCodeField.setInputType(InputType.TYPE_CLASS_TEXT);
                this.activity.codeValueField.setInputType(InputType.TYPE_CLASS_TEXT);
                this.activity.plusField.setInputType(InputType.TYPE_CLASS_TEXT);
                this.activity.amountField.setInputType(InputType.TYPE_CLASS_NUMBER);
                this.activity.codeLabel.setTextColor(Color.WHITE);
                this.activity.plusLabel.setTextColor(Color.WHITE);
                this.activity.amountLabel.setTextColor(Color.WHITE);
                this.activity.amountCheck.setTextColor(Color.WHITE);
                this.activity.codeLabel.setPaintFlags(this.activity.codeLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.plusLabel.setPaintFlags(this.activity.plusLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.amountLabel.setPaintFlags(this.activity.amountLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.amountCheck.setPaintFlags(this.activity.amountCheck.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                this.activity.opCodeField.setEnabled(true);
                this.activity.codeValueField.setEnabled(true);
                this.activity.plusField.setEnabled(true);
                this.activity.amountField.setEnabled(true);
                this.activity.saveOperationButton.setEnabled(true);
                return;
            case 25:
                // The form is copied into activity fields first, so the insert and update paths
                // both use one reading of the two checkboxes.
                this.activity.opCodeText = this.activity.opCodeField.getText().toString();
                this.activity.codeValueText = this.activity.codeValueField.getText().toString();
                this.activity.plusText = this.activity.plusField.getText().toString();
                // reqNumb is stored as the string "true" or "false"; mont below is String.valueOf
                // of the amount box, which gives the same two strings.
                this.activity.reqNumbText = this.activity.reqNumbCheck.isChecked() ? "true" : "false";
                this.activity.amountFlag = this.activity.amountCheck.isChecked();
                // Only the opcode is required; an empty code, plus or amount field is stored as an
                // empty string.
                if (this.activity.opCodeText.equals("")) {
                    Toast.makeText(MorContacts.instance, "Remplissez le champs Operation", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.activity.editedOperation = new OperatorCode(1);
                this.activity.editedOperation.opCode = this.activity.opCodeText;
                this.activity.editedOperation.codeValue = this.activity.codeValueText;
                this.activity.editedOperation.plus = this.activity.plusText;
                this.activity.editedOperation.reqNumb = this.activity.reqNumbText;
                this.activity.editedOperation.mont = String.valueOf(this.activity.amountFlag);
                this.activity.contactStore.openWritable();
                // The opcode string is the uniqueness key per operator: if no row with this opcode
                // exists for the selected option a new row is inserted, otherwise the same form
                // overwrites the row that matched the opcode.
                OperatorCode matched = this.activity.contactStore.findOperatorCode(this.activity.opCodeText, this.activity.selectedOption);
                if (matched == null) {
                    // The added toast is shown before the insert runs.
                    Toast.makeText(MorContacts.instance, this.activity.addedText, Toast.LENGTH_SHORT).show();
                    OperatorCode operCode = this.activity.editedOperation;
                    opId = this.activity.selectedOption;
                    ContentValues values = new ContentValues();
                    values.put("OpCode", operCode.opCode);
                    values.put("CodeValue", operCode.codeValue);
                    values.put("PLus", operCode.plus);
                    values.put("Mont", operCode.mont);
                    values.put("ReqNumb", operCode.reqNumb);
                    // Only options 1 to 3 have an operation table; for any other option no row is
                    // written.
                    switch (opId) {
                        case 1:
                            this.activity.contactStore.db.insert("Operiam", null, values);
                            break;
                        case 2:
                            this.activity.contactStore.db.insert("Opermedi", null, values);
                            break;
                        case 3:
                            this.activity.contactStore.db.insert("Operinwi", null, values);
                            break;
                    }
                    // After the list reloads, the form stays editable so another entry can be
                    // added straight away.
                    this.activity.loadOperations(this.activity.selectedOption);
                    this.activity.opCodeField.setInputType(InputType.TYPE_CLASS_TEXT);
                    this.activity.codeLabel.setTextColor(Color.WHITE);
                    this.activity.plusLabel.setTextColor(Color.WHITE);
                    this.activity.amountLabel.setTextColor(Color.WHITE);
                    this.activity.amountCheck.setTextColor(Color.WHITE);
                    this.activity.codeLabel.setPaintFlags(this.activity.codeLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    this.activity.plusLabel.setPaintFlags(this.activity.plusLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    this.activity.amountLabel.setPaintFlags(this.activity.amountLabel.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    this.activity.amountCheck.setPaintFlags(this.activity.amountCheck.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    this.activity.opCodeField.setEnabled(true);
                    this.activity.codeValueField.setEnabled(true);
                    this.activity.plusField.setEnabled(true);
                    this.activity.amountField.setEnabled(true);
                    return;
                }
                this.activity.contactStore.openWritable();
                // Update path: the record takes the id of the row whose opcode matched, and the
                // field text is read again from the views.
                this.activity.editedOperation = new OperatorCode(1);
                this.activity.editedOperation.id = matched.id;
                this.activity.editedOperation.opCode = this.activity.opCodeField.getText().toString();
                this.activity.editedOperation.codeValue = this.activity.codeValueField.getText().toString();
                this.activity.editedOperation.plus = this.activity.plusField.getText().toString();
                this.activity.editedOperation.reqNumb = this.activity.reqNumbText;
                this.activity.editedOperation.mont = String.valueOf(this.activity.amountFlag);
                // The id has to be a decimal integer string; a non-numeric id makes parseInt throw
                // NumberFormatException before any update is made.
                int index = Integer.parseInt(this.activity.editedOperation.id);
                OperatorCode operCodeUpdate = this.activity.editedOperation;
                opId = this.activity.selectedOption;
                ContentValues updateValues = new ContentValues();
                updateValues.put("OpCode", operCodeUpdate.opCode);
                updateValues.put("CodeValue", operCodeUpdate.codeValue);
                updateValues.put("Plus", operCodeUpdate.plus);
                updateValues.put("Mont", operCodeUpdate.mont);
                updateValues.put("ReqNumb", operCodeUpdate.reqNumb);
                switch (opId) {
                    case 1:
                        // The condition is built from the parsed number, so an id of "7" gives "ID
                        // = 7" and matches the row found by the opcode lookup.
                        this.activity.contactStore.db.update("Operiam", updateValues, "ID = " + index, null);
                        break;
                    case 2:
                        this.activity.contactStore.db.update("Opermedi", updateValues, "ID = " + index, null);
                        break;
                    case 3:
                        this.activity.contactStore.db.update("Operinwi", updateValues, "ID = " + index, null);
                        break;
                }
                // The list is reloaded so the edited row shows its new values.
                this.activity.loadOperations(this.activity.selectedOption);
                Toast.makeText(MorContacts.instance, this.activity.dbUpdatedText, Toast.LENGTH_SHORT).show();
                return;
            case 26:
                // The dialog is dismissed first; its field views are still read below, and they
                // keep their text after dismissal.
                this.activity.operationDialog.dismiss();
                this.activity.codeValue = this.activity.codeValueField.getText().toString();
                this.activity.plusValue = this.activity.plusField.getText().toString();
                this.activity.amountValue = this.activity.amountField.getText().toString();
                // With code "12", selected phone "0611", plus "#" and amount "50": numberFlag set
                // without the amount flag gives "120611#", with it "120611#50". With numberFlag
                // clear the result is "12#50", and the amount text is added whatever amountFlag
                // holds.
                if (this.activity.numberFlag) {
                    if (!this.activity.amountFlag) {
                        this.activity.phoneNumberInput.setText(this.activity.codeValue + this.activity.selectedPhone + this.activity.plusValue);
                    } else {
                        this.activity.phoneNumberInput.setText(this.activity.codeValue + this.activity.selectedPhone + this.activity.plusValue + this.activity.amountValue);
                    }
                } else {
                    this.activity.phoneNumberInput.setText(this.activity.codeValue + this.activity.plusValue + this.activity.amountValue);
                }
                // The btnsdx image and enabled state let action 12 dial the composed text; the
                // operations button is disabled so the dialog cannot be reopened over a number
                // already composed.
                this.activity.callButton.setBackgroundResource( R.drawable.btnsdx);
                this.activity.callButton.setEnabled(true);
                this.activity.operationsButton.setEnabled(false);
                return;
            case 27:
                // Shows a fixed toast and does nothing else.
                Toast.makeText(MorContacts.instance, "AS OK", Toast.LENGTH_SHORT).show();
                return;
            case 28:
                // Opens websiteUrl with ACTION_VIEW; if no installed app can handle it,
                // startActivity throws ActivityNotFoundException.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.websiteUrl)));
                return;
            default:
                // Serves action 29 and any unmatched code: an email draft to a fixed recipient
                // with a fixed subject and an empty body, offered through a chooser; SENDTO with a
                // mailto URI limits the choices to email apps.
                Intent emailer = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@mail.example", null));
                emailer.putExtra("android.intent.extra.SUBJECT", "Morcontacts:");
                emailer.putExtra("android.intent.extra.TEXT", "");
                this.activity.startActivity(Intent.createChooser(emailer, "Send email..."));
                return;
        }
    }
}
