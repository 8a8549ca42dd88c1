/*
 * Keeps a local copy of the device's contacts, sorted into numbered lists by phone prefix, and
 * shows one chosen list on the main screen. The static loaders read the Contacts provider and
 * normalize each name and number. They match the number against the prefix groups 1 to 4 held in
 * FilterDatabase and write records into ContactStore: list 0 takes every contact, lists 1 to 4
 * take one group each, and list 5 takes contacts that match no group. The activity keeps the
 * shared state in public fields, which the listener and task objects it creates are given through
 * `this`. onCreate must run first, because it sets the static `instance` that the loaders and
 * dialogs use. On a first run it goes through the READ_CONTACTS permission and the progress
 * dialog; on later runs it reloads the list saved under "selop".
 */
package com.Valrolio.morcontacts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import callbacks.ClickBinder;
import callbacks.ConsentErrorCallback;

import d.MainThreadTask;

import h.ConsentFormFactory;
import codes.OperatorCode;

import app.handlers.ActionClickListener;
import app.handlers.AdBannerLoader;
import app.handlers.ConsentFormCallback;
import app.handlers.ContactRecord;
import app.handlers.ContactStore;
import app.handlers.ControlClickListener;
import app.handlers.FilterDatabase;
import app.handlers.MainItemClickHandler;
import app.handlers.NoopCallback;
import app.handlers.PeriodicTask;
import app.handlers.PermissionRequestListener;
import app.handlers.SearchTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import ads.ErrorReporter;

import ads.BannerView;

import o2.ConsentComponent;
import o2.ConsentFormLoader;
import o2.ConsentInformation;
import o2.FormError;
import o2.FormLoadListeners;
import o2.FormMessageHandler;
import o2.FormPage;
import o2.FormPresenter;
import o2.FormWebView;
import o2.FormWebViewClient;
import o2.MainThread;

import sdk.AdsSdk;

import permission.PermissionHelper;

import u1.BannerCore;

/**
 * Lint warnings about newer or inlined APIs are turned off for the whole class. The only runtime
 * version check is the API 23 branch of the permission flow in onCreate.
 */
@SuppressLint({ "InlinedApi", "NewApi" })
public class MorContacts extends Activity {
	// Stays null until onCreate assigns it. The static loaders and dialog builders take their
	// ContentResolver and Context from this field rather than from their parameter.
	public static MorContacts instance;
	// These static texts are filled from string resources in onCreate and are null until then.
	public static String dbImportText;
	public static String dbSaveText;
	public static String fileDeleteText;
	public static String invalidFileText;
	public static String shareText;
	// String 
	public String sendToText;
	// When confirmMode is 1, showConfirmDialog puts this into its question. It is set to "" after
	// a call is placed.
	public String selectedOperation;
	public String selectedOperationId;
	public String selectedFilterId;
	public String versionName;
	public String placeholderText;
	public String toastSelectOption;
	public String reqNumbText;
	public String helpUrl;
	// The number with every non-digit removed and a leading "212" replaced by "0". The loaders
	// overwrite it for each contact, so after a load it holds the last contact processed.
	public String normalizedPhone;
	public String filterIamLabel;
	public String filterMediLabel;
	public String filterInwiLabel;
	public String reselectText;
	public String prefAddedText;
	public String selectedFilter;
	public String tooShortText;
	public String confirmPrefixText;
	public String opCodeText;
	public String codeValueText;
	public String dbUpdatedText;
	public String plusText;
	public String filterFixLabel;
	public String addedText;
	public String alreadyExistsText;
	public String newFilter;
	public String codeValue;
	public String plusValue;
	public String amountValue;
	public String clipboardText;
	public String selectNumberText;
	public String websiteUrl;
	public String likeUrl;
	public String rateUrl;
	// A drawable resource id written as a decimal string. SimpleAdapter parses a string that holds
	// an integer as an image resource for the "img" column, which is how the list rows get their
	// icons.
	public String contactImageId;
	// Per-contact scratch values that the loaders overwrite on each pass of their cursor loop.
	public String contactName;
	public String contactPhone;
	public String selectedPhone;
	// Drawable 
	public Drawable inwiBackground;
	public Drawable iamBackground;
	public Drawable mediBackground;
	public Drawable editIamBackground;
	public Drawable editMediBackground;
	public Drawable editInwiBackground;
	public Drawable fixBackground;
	public Drawable editFixBackground;
	// The main-screen list. loadMainList fills it from contactStore.
	public ListView mainList;
	public ListView operationList;
	public ListView filterList;
	// Button 
	public Button callButton;
	public Button iamListButton;
	public Button mediListButton;
	public Button inwiListButton;
	public Button aboutButton;
	public Button newOperationButton;
	public Button closeAboutButton;
	public Button operationsButton;
	public Button helpButton;
	public Button allListButton;
	public Button applyButton;
	public Button othersListButton;
	public Button addFilterButton;
	public Button deleteFilterButton;
	public Button iamFiltersButton;
	public Button mediFiltersButton;
	public Button inwiFiltersButton;
	public Button newFilterButton;
	public Button cancelDialogButton;
	public Button confirmDialogButton;
	public Button fixListButton;
	public Button prefixesButton;
	public Button mailButton;
	public Button fixFiltersButton;
	public Button updateButton;
	public Button websiteButton;
	public Button copyButton;
	public Button saveOperationButton;
	public Button searchButton;
	public Button searchByNameButton;
	public Button searchByNumberButton;
	public Button closeSearchButton;
	public Button exportFiltersButton;
	public Button importFiltersButton;
	public Button editOperationButton;
	public Button deleteOperationButton;
	// TextView 
	public TextView progressTextA;
	public TextView progressTextB;
	public TextView progressTextC;
	public TextView progressTextD;
	public TextView progressTextE;
	public TextView progressTextF;
	public TextView progressTextG;
	public TextView selectedNameText;
	public TextView operationLabel;
	public TextView codeLabel;
	public TextView plusLabel;
	public TextView amountLabel;
	public TextView filterHintText;
	public TextView filterLabelText;
	public TextView confirmMessageText;
	public TextView updateStatusText;
	public TextView updateDetailText;
	public TextView updateCountText;
	public TextView updateLabelText;
	public TextView updateProgressText;
	public TextView versionLabel;
	public CheckBox reqNumbCheck;
	public CheckBox amountCheck;
	// Input Views 
	public EditText opCodeField;
	public EditText codeValueField;
	public EditText plusField;
	public EditText amountField;
	public EditText phoneNumberInput;
	public EditText filterInput;
	public EditText searchInput;
	// Dialog 
	public Dialog progressDialog;
	public Dialog updateDialog;
	public Dialog operationDialog;
	public Dialog filterDialog;
	public Dialog aboutDialog;
	// Holds the repeating task that showProgressDialog schedules, so other code can reach it after
	// scheduling.
	public PeriodicTask progressTask;
	// Layouts 
	public RelativeLayout paintLayout;
	public RelativeLayout filterLayout;
	public RelativeLayout searchPanel;
	public RelativeLayout imageLayout;
	public RelativeLayout operationHeader;
	public RelativeLayout tubeLayout;
	public RelativeLayout tubeInfoLayout;
	public RelativeLayout revealPanel;
	// Ad 
	public ConsentInformation consentInformation;
	public OperatorCode editedOperation;
	public FrameLayout adContainer;
	public BannerView bannerView;
	public AdBannerLoader hideRevealTask;
	// Data Handler 
	public final FilterDatabase filterDatabase = new FilterDatabase(this);
	public final ContactStore contactStore = new ContactStore(this);
	// A separate FilterDatabase that each static loader replaces with a fresh instance before it
	// reads prefix groups.
	public FilterDatabase prefixDatabase;
	public ContactRecord currentContact;
	public ImageView contactImageView;
	// Shared Preference 
	public SharedPreferences prefs = null;
	public SharedPreferences selectionPrefs = null;
	// saveSelectedOption replaces this editor each time it runs.
	public SharedPreferences.Editor prefsEditor;
	// Runtime list 
	public HashMap filterMap;
	// After a load this refers to contactStore.results, the same list the adapter displays.
	public ArrayList contactItems = new ArrayList<>();
	public ArrayList filterItems = new ArrayList<>();
	public ArrayAdapter operationAdapter;
	// Starts as an empty list. loadOperations replaces it only for options 1 to 3.
	public ArrayList operationNames = new ArrayList<>();
	// Prefix 
	public String[] iamPrefixes;
	public String[] medPrefixes;
	public String[] inwiPrefixes;
	public String[] fixPrefixes;
	// Boolean 
	public Boolean firstRunFlag = true;
	public Boolean amountFlag = false;
	public Boolean numberFlag = false;
	public Boolean revealPending = true;
	public Boolean reloadRequested = true;
	public Boolean warningEnabled = true;
	// State / Flags 
	public int selectedOption = 0;
	public int searchMode = 0;
	public int lastSelectedOption = 0;
	// 0 asks about the picked prefix (selectedFilter), 1 about the picked operation
	// (selectedOperation). Any other value leaves the confirm message unchanged.
	public int confirmMode = 0;
	public int progressStep = 0;
	public String progressDots = "...";
	// Util
	public final Handler timerHandler = new Handler();
	public final Handler delayHandler = new Handler();
	// Each java.util.Timer runs its tasks on its own background thread. Scheduled tasks keep
	// repeating until they are cancelled.
	public final Timer progressTimer = new Timer();
	public final Timer updateTimer = new Timer();
	// Created in onCreate together with hideRevealTask.
	public Handler revealHandler;

	// Rebuilds list 0 with every contact that has a phone number, and list 5 with those that match
	// no prefix group. Each record's icon shows its prefix group. Records already in the store are
	// kept; a contact is skipped when its cleaned name is already present.
	public static void loadAllContacts(MorContacts activityContext) {
		// The resolver comes from the static instance, not from the parameter, so onCreate must
		// already have set instance.
		ContentResolver contentResolver = instance.getContentResolver();
		// A null projection returns every column. Columns are then looked up by name with
		// getColumnIndex.
		Cursor contactCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		ContactStore store = activityContext.contactStore;
		// The store is opened before any findContact or insertContact call below.
		store.openWritable();
		// A new FilterDatabase is created on every call, and it is opened before the four
		// queryNames reads.
		activityContext.prefixDatabase = new FilterDatabase(instance);
		// open database
		activityContext.prefixDatabase.openWritable();
		// Group numbers 1 to 4 map to the iam, med, inwi and fix arrays, and to store lists 1 to
		// 4.
		activityContext.iamPrefixes = activityContext.prefixDatabase.queryNames(1);
		activityContext.medPrefixes = activityContext.prefixDatabase.queryNames(2);
		activityContext.inwiPrefixes = activityContext.prefixDatabase.queryNames(3);
		activityContext.fixPrefixes = activityContext.prefixDatabase.queryNames(4);
		// moveToFirst returns false on an empty cursor, so the do-while body is skipped when there
		// are no contacts.
		if (contactCursor.moveToFirst()) {
			do {
				String contactId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
				// The column holds "0" or "1". Only contacts with at least one number get the
				// second query.
				if (Integer.parseInt(contactCursor.getString(contactCursor.getColumnIndex("has_phone_number"))) > 0) {
					Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] { contactId }, null);
					// Only the first phone row is read, so any further numbers of the same contact
					// are ignored.
					if (phoneCursor.moveToNext()) {
						activityContext.contactName = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
						// Each run of non-word characters becomes one space. For example, "A.-B"
						// becomes "A B".
						activityContext.contactName = activityContext.contactName.replaceAll("\\W+", " ");
						activityContext.contactPhone = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
						// Keeps digits only. For example, "+212 512-345678" becomes
						// "212512345678".
						activityContext.contactPhone = activityContext.contactPhone.replaceAll("[^\\d]", "");
						// Starts with the "others" icon. It stays that way unless one of the
						// prefix loops below matches.
						activityContext.contactImageId = String.valueOf(com.Valrolio.morcontacts.R.drawable.othersimin);
						// replace the 212 country code by a leading 0
						if (activityContext.contactPhone.startsWith("212", 0)) {
							// For example, "212512345678" becomes "0512345678". Numbers without
							// that start are kept as they are.
							activityContext.normalizedPhone = "0" + activityContext.contactPhone.substring(3);
						} else {
							activityContext.normalizedPhone = activityContext.contactPhone;
						}
						// The four loops run in the order iam, med, inwi, fix, and none of them
						// stops early. If a number matches prefixes in several groups, the last
						// one wins; a number matching both an iam and a fix prefix ends with the
						// fix icon.
						int iamIndex = 0;
						while (iamIndex < activityContext.iamPrefixes.length) {
							String indexedPrefix = activityContext.iamPrefixes[iamIndex];
							if (activityContext.normalizedPhone.startsWith(indexedPrefix)) {
								activityContext.contactImageId = String.valueOf(com.Valrolio.morcontacts.R.drawable.iammin);
							}
							iamIndex = iamIndex + 1;
						}
						int medIndex = 0;
						while (medIndex < activityContext.medPrefixes.length) {
							String indexedPrefix = activityContext.medPrefixes[medIndex];
							if (activityContext.normalizedPhone.startsWith(indexedPrefix)) {
								activityContext.contactImageId = String.valueOf(com.Valrolio.morcontacts.R.drawable.medimin);
							}
							medIndex = medIndex + 1;
						}
						int inwiIndex = 0;
						while (inwiIndex < activityContext.inwiPrefixes.length) {
							String indexedPrefix = activityContext.inwiPrefixes[inwiIndex];
							if (activityContext.normalizedPhone.startsWith(indexedPrefix)) {
								activityContext.contactImageId = String.valueOf(com.Valrolio.morcontacts.R.drawable.inwimin);
							}
							inwiIndex = inwiIndex + 1;
						}
						int fixIndex = 0;
						while (fixIndex < activityContext.fixPrefixes.length) {
							String indexedPrefix = activityContext.fixPrefixes[fixIndex];
							if (activityContext.normalizedPhone.startsWith(indexedPrefix)) {
								activityContext.contactImageId = String.valueOf(com.Valrolio.morcontacts.R.drawable.fixmini);
							}
							fixIndex = fixIndex + 1;
						}
						// The record takes the cleaned name, the normalized number and the chosen
						// icon id.
						activityContext.currentContact = new ContactRecord(activityContext.contactName, activityContext.normalizedPhone, activityContext.contactImageId);
						// Lookup is by cleaned name in list 0. A second contact that cleans to the
						// same name is not added again.
						if (store.findContact(activityContext.contactName, 0) == null) {
							store.insertContact(activityContext.currentContact, 0);
						}
						// Tests the image stored in list 0, not the one just computed. This puts
						// contacts with no matching prefix into list 5 once. The insert above
						// makes the lookup in list 0 return a record here.
						if (((String) store.findContact(activityContext.contactName, 0).image).equals(String.valueOf(com.Valrolio.morcontacts.R.drawable.othersimin)) && store.findContact(activityContext.contactName, 5) == null) {
							store.insertContact(activityContext.currentContact, 5);
						}
					}
					// Each per-contact cursor is closed inside the loop, so only one phone cursor
					// is open at a time.
					phoneCursor.close();
				}
			} while (contactCursor.moveToNext());
		}
		// Both loaders only add records. Nothing in these methods removes entries that are already
		// stored.
		contactCursor.close();
	}

	// Fills list 1 with contacts whose normalized number starts with a group 1 prefix. Only
	// iamPrefixes is refreshed, and the other lists are not touched.
	public static void loadIamContacts(MorContacts activity) {
		ContentResolver content = instance.getContentResolver();
		Cursor contactCursor = content.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		ContactStore store = activity.contactStore;
		store.openWritable();
		activity.prefixDatabase = new FilterDatabase(instance);
		// database setup
		activity.prefixDatabase.openWritable();
		// Only group 1 is read. The other prefix arrays keep whatever a previous load left in
		// them.
		activity.iamPrefixes = activity.prefixDatabase.queryNames(1);
		if (contactCursor.moveToFirst()) {
			do {
				String id = contactCursor.getString(contactCursor.getColumnIndex("_id"));
				if (Integer.parseInt(contactCursor.getString(contactCursor.getColumnIndex("has_phone_number"))) > 0) {
					Cursor phoneCursor = content.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] { id }, null);
					if (phoneCursor.moveToNext()) {
						activity.contactName = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
						activity.contactName = activity.contactName.replaceAll("\\W+", " ");
						activity.contactPhone = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
						activity.contactPhone = activity.contactPhone.replaceAll("[^\\d]", "");
						if (activity.contactPhone.startsWith("212", 0)) {
							activity.normalizedPhone = "0" + activity.contactPhone.substring(3);
						} else {
							activity.normalizedPhone = activity.contactPhone;
						}
						// The insert sits inside the prefix loop. The name check keeps a number
						// that matches several prefixes from being added more than once.
						int prefixIndex = 0;
						while (prefixIndex < activity.iamPrefixes.length) {
							String prefix = activity.iamPrefixes[prefixIndex];
							if (activity.normalizedPhone.startsWith(prefix)) {
								activity.contactImageId = String.valueOf(com.Valrolio.morcontacts.R.drawable.iammin);
								activity.currentContact = new ContactRecord(activity.contactName, activity.normalizedPhone, activity.contactImageId);
								if (store.findContact(activity.contactName, 1) == null) {
									store.insertContact(activity.currentContact, 1);
								}
							}
							prefixIndex = prefixIndex + 1;
						}
					}
					phoneCursor.close();
				}
			} while (contactCursor.moveToNext());
		}
		contactCursor.close();
	}

	// The same pass as loadIamContacts, for group 2 and list 2.
	public static void loadMedContacts(MorContacts ctx) {
		ContentResolver resolver = instance.getContentResolver();
		Cursor contactCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		ContactStore contactStore = ctx.contactStore;
		contactStore.openWritable();
		ctx.prefixDatabase = new FilterDatabase(instance);
		ctx.prefixDatabase.openWritable();
		ctx.medPrefixes = ctx.prefixDatabase.queryNames(2);
		if (contactCursor.moveToFirst()) {
			do {
				String rawId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
				if (Integer.parseInt(contactCursor.getString(contactCursor.getColumnIndex("has_phone_number"))) > 0) {
					Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] { rawId }, null);
					if (phoneCursor.moveToNext()) {
						// Same cleaning as in loadAllContacts: runs of non-word characters become
						// a space, and the phone keeps digits only.
						ctx.contactName = phoneCursor.getString(phoneCursor.getColumnIndex("display_name")).replaceAll("\\W+", " ");
						ctx.contactPhone = phoneCursor.getString(phoneCursor.getColumnIndex("data1")).replaceAll("[^\\d]", "");
						if (ctx.contactPhone.startsWith("212", 0)) {
							ctx.normalizedPhone = "0" + ctx.contactPhone.substring(3);
						} else {
							ctx.normalizedPhone = ctx.contactPhone;
						}
						// The insert happens on the first matching prefix. Later matches find the
						// name already in list 2.
						int position = 0;
						while (position < ctx.medPrefixes.length) {
							String prefix = ctx.medPrefixes[position];
							if (ctx.normalizedPhone.startsWith(prefix)) {
								ctx.contactImageId = String.valueOf(com.Valrolio.morcontacts.R.drawable.medimin);
								ctx.currentContact = new ContactRecord(ctx.contactName, ctx.normalizedPhone, ctx.contactImageId);
								if (contactStore.findContact(ctx.contactName, 2) == null) {
									contactStore.insertContact(ctx.currentContact, 2);
								}
							}
							position = position + 1;
						}
					}
					phoneCursor.close();
				}
			} while (contactCursor.moveToNext());
		}
		contactCursor.close();
	}

	// The same pass as loadIamContacts, for group 3 and list 3.
	public static void loadInwiContacts(MorContacts ctx) {
		ContentResolver resolver = instance.getContentResolver();
		Cursor contactCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		ContactStore activeStore = ctx.contactStore;
		activeStore.openWritable();
		ctx.prefixDatabase = new FilterDatabase(instance);
		ctx.prefixDatabase.openWritable();
		// Group 3 prefixes are refreshed before matching starts.
		ctx.inwiPrefixes = ctx.prefixDatabase.queryNames(3);
		if (contactCursor.moveToFirst()) {
			do {
				String baseId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
				if (Integer.parseInt(contactCursor.getString(contactCursor.getColumnIndex("has_phone_number"))) > 0) {
					Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] { baseId }, null);
					if (phoneCursor.moveToNext()) {
						ctx.contactName = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
						ctx.contactName = ctx.contactName.replaceAll("\\W+", " ");
						ctx.contactPhone = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
						ctx.contactPhone = ctx.contactPhone.replaceAll("[^\\d]", "");
						if (ctx.contactPhone.startsWith("212", 0)) {
							ctx.normalizedPhone = "0" + ctx.contactPhone.substring(3);
						} else {
							ctx.normalizedPhone = ctx.contactPhone;
						}
						// The name lookup in list 3 means a contact is stored once, however many
						// prefixes match.
						int pos = 0;
						while (pos < ctx.inwiPrefixes.length) {
							String candidate = ctx.inwiPrefixes[pos];
							if (ctx.normalizedPhone.startsWith(candidate)) {
								ctx.contactImageId = String.valueOf(com.Valrolio.morcontacts.R.drawable.inwimin);
								ctx.currentContact = new ContactRecord(ctx.contactName, ctx.normalizedPhone, ctx.contactImageId);
								if (activeStore.findContact(ctx.contactName, 3) == null) {
									activeStore.insertContact(ctx.currentContact, 3);
								}
							}
							pos = pos + 1;
						}
					}
					phoneCursor.close();
				}
			} while (contactCursor.moveToNext());
		}
		contactCursor.close();
	}

	// The same pass as loadIamContacts, for group 4 and list 4, with the fix icon.
	public static void loadFixContacts(MorContacts context) {
		ContentResolver resolver = instance.getContentResolver();
		Cursor contactCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		ContactStore storeRef = context.contactStore;
		storeRef.openWritable();
		context.prefixDatabase = new FilterDatabase(instance);
		context.prefixDatabase.openWritable();
		// Group 4 prefixes are refreshed before matching starts.
		context.fixPrefixes = context.prefixDatabase.queryNames(4);
		if (contactCursor.moveToFirst()) {
			do {
				String contactId = contactCursor.getString(contactCursor.getColumnIndex("_id"));
				if (Integer.parseInt(contactCursor.getString(contactCursor.getColumnIndex("has_phone_number"))) > 0) {
					Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] { contactId }, null);
					if (phoneCursor.moveToNext()) {
						context.contactName = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
						context.contactName = context.contactName.replaceAll("\\W+", " ");
						context.contactPhone = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
						context.contactPhone = context.contactPhone.replaceAll("[^\\d]", "");
						if (context.contactPhone.startsWith("212", 0)) {
							context.normalizedPhone = "0" + context.contactPhone.substring(3);
						} else {
							context.normalizedPhone = context.contactPhone;
						}
						// A match stores the contact in list 4 unless a contact with the same
						// cleaned name is already there.
						int idx = 0;
						while (idx < context.fixPrefixes.length) {
							String item = context.fixPrefixes[idx];
							if (context.normalizedPhone.startsWith(item)) {
								context.contactImageId = String.valueOf(com.Valrolio.morcontacts.R.drawable.fixmini);
								context.currentContact = new ContactRecord(context.contactName, context.normalizedPhone, context.contactImageId);
								if (storeRef.findContact(context.contactName, 4) == null) {
									storeRef.insertContact(context.currentContact, 4);
								}
							}
							idx = idx + 1;
						}
					}
					phoneCursor.close();
				}
			} while (contactCursor.moveToNext());
		}
		contactCursor.close();
	}

	// Builds and shows a full-screen yes/no dialog. The question is confirmPrefixText followed by
	// either the picked prefix or the picked operation, depending on confirmMode.
	public static void showConfirmDialog(MorContacts context) {
		// dialog creation 
		Dialog dialog = new Dialog(instance, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// inflate layout 
		dialog.setContentView(com.Valrolio.morcontacts.R.layout.dlgconfirm);
		// Locks the activity to portrait while the dialog is shown.
		context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context.cancelDialogButton = (Button) dialog.findViewById(com.Valrolio.morcontacts.R.id.button20);
		context.confirmDialogButton = (Button) dialog.findViewById(com.Valrolio.morcontacts.R.id.button10);
		context.confirmMessageText = (TextView) dialog.findViewById(com.Valrolio.morcontacts.R.id.textView10);
		// The question reads confirmPrefixText, the picked name and " ?". Set those fields before
		// calling this method.
		if (context.confirmMode == 0) {
			context.confirmMessageText.setText(context.confirmPrefixText + context.selectedFilter + " ?");
		} else if (context.confirmMode == 1) {
			context.confirmMessageText.setText(context.confirmPrefixText + context.selectedOperation + " ?");
		}
		// Confirm and cancel get ActionClickListener kinds 0 and 1. Both listeners receive this
		// dialog.
		context.confirmDialogButton.setOnClickListener(new ActionClickListener(context, dialog, 0));
		context.cancelDialogButton.setOnClickListener(new ActionClickListener(context, dialog, 1));
		// transparent 
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// show dialog 
		dialog.show();
	}

	// Searches one stored list and shows the matches. listType 0 to 5 picks the list; mode 0
	// searches by name and mode 1 by number. Any other combination runs no query and shows
	// whatever contactStore.results already holds.
	public static void populateFilterList(MorContacts context, ListView listView, int listType, String query, int mode) {
		// The store is opened before searching, the same as in every other store access in this
		// class.
		context.contactStore.openWritable();
		// The old adapter is detached first. The list is then rebound to a new adapter over the
		// fresh results.
		listView.setAdapter(null);
		if (listType == 0) {
			if (mode == 0) {
				context.filterMap = context.contactStore.searchByName(query, 0);
			} else if (mode == 1) {
				context.filterMap = context.contactStore.searchByNumber(query, 0);
			}
		} else if (listType == 1) {
			if (mode == 0) {
				context.filterMap = context.contactStore.searchByName(query, 1);
			} else if (mode == 1) {
				context.filterMap = context.contactStore.searchByNumber(query, 1);
			}
		} else if (listType == 2) {
			if (mode == 0) {
				context.filterMap = context.contactStore.searchByName(query, 2);
			} else if (mode == 1) {
				context.filterMap = context.contactStore.searchByNumber(query, 2);
			}
		} else if (listType == 3) {
			if (mode == 0) {
				context.filterMap = context.contactStore.searchByName(query, 3);
			} else if (mode == 1) {
				context.filterMap = context.contactStore.searchByNumber(query, 3);
			}
		} else if (listType == 4) {
			if (mode == 0) {
				context.filterMap = context.contactStore.searchByName(query, 4);
			} else if (mode == 1) {
				context.filterMap = context.contactStore.searchByNumber(query, 4);
			}
		} else if (listType == 5) {
			if (mode == 0) {
				context.filterMap = context.contactStore.searchByName(query, 5);
			} else if (mode == 1) {
				context.filterMap = context.contactStore.searchByNumber(query, 5);
			}
		}
		// The rows come from the store's result list, not from the map the search returned.
		context.contactItems = context.contactStore.results;
		// Row maps must use the keys "img", "Name:" and "Phone:". These feed the image, title and
		// description views of the lsvperso row.
		SimpleAdapter adapter = new SimpleAdapter(instance, context.contactItems, com.Valrolio.morcontacts.R.layout.lsvperso, new String[] { "img", "Name:", "Phone:"  }, new int[] { 
						com.Valrolio.morcontacts.R.id.img,
						com.Valrolio.morcontacts.R.id.titre,
						com.Valrolio.morcontacts.R.id.description });
		listView.setAdapter(adapter);
	}

	// Shows a non-cancelable update dialog and starts a repeating PeriodicTask of kind 0 on
	// updateTimer. The text views fetched here are stored on the activity for that task to use.
	public static void showUpdateDialog(MorContacts context) {
		// dialog creation 
		context.updateDialog = new Dialog(instance);
		context.updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		context.updateDialog.setContentView(com.Valrolio.morcontacts.R.layout.actyalise);
		context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Opaque black; with alpha 130 it becomes about half transparent, but the black set just
		// before show() replaces it.
		Drawable bg = new ColorDrawable(Color.BLACK);
		bg.setAlpha(130);
		context.updateDialog.getWindow().setBackgroundDrawable(bg);
		// Back and outside touches do not close it. Only other code can dismiss the dialog.
		context.updateDialog.setCancelable(false);
		context.updateStatusText = (TextView) context.updateDialog.findViewById(com.Valrolio.morcontacts.R.id.TextView02);
		context.updateDetailText = (TextView) context.updateDialog.findViewById(com.Valrolio.morcontacts.R.id.TextView01);
		context.updateCountText = (TextView) context.updateDialog.findViewById(com.Valrolio.morcontacts.R.id.textView2);
		context.updateLabelText = (TextView) context.updateDialog.findViewById(com.Valrolio.morcontacts.R.id.TextView03);
		context.updateProgressText = (TextView) context.updateDialog.findViewById(com.Valrolio.morcontacts.R.id.TextView04);
		// The first run comes 2000 ms after scheduling and then repeats every 2000 ms on the
		// timer's thread. Every call adds another repeating task to the same Timer.
		context.updateTimer.schedule(new PeriodicTask(context, 0), 2000L, 2000L);
		context.updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		// show dialog 
		context.updateDialog.show();
	}

	// Builds the consent form from the loader's cached page and loads it into a JavaScript-enabled
	// web view. The loaded and error callbacks are attached, and a MainThreadTask is posted for 10
	// seconds later. It must run on the main thread.
	public final void loadConsentForm() {
		ConsentFormCallback onFormLoaded = new ConsentFormCallback(this);
		ConsentErrorCallback onFormError = new ConsentErrorCallback();
		// The form loader is fetched before the thread check below runs.
		ConsentFormLoader formLoader = (ConsentFormLoader) ConsentComponent.get(this).formLoader.get();
		// Calling from any other thread throws IllegalStateException before the form is touched.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}
		// This cached page is the only input the form is built from.
		FormPage cachedPage = (FormPage) formLoader.cachedPage.get();
		// With no cached page, a FormError with code 3 is logged and nothing else happens. This
		// method does not call the callbacks created above in that case.
		if (cachedPage == null) {
			new FormError("No available form can be built.", 3).log();
		} else {
			// The builder is given the page before the factory creates the form from the builder's
			// component.
			androidx.activity.result.ConsentFormBuilder formBuilder = (androidx.activity.result.ConsentFormBuilder) formLoader.builders.get();
			formBuilder.page = cachedPage;
			o2.ConsentForm form = (o2.ConsentForm) new ConsentFormFactory(formBuilder.component, cachedPage).forms.get();
			FormPresenter presenter = form.presenter;
			FormMessageHandler messageHandler = (FormMessageHandler) presenter.messageHandler.get();
			Handler handler = MainThread.HANDLER;
			// Fails here if the main-thread handler is missing, before any view is created.
			i2.Helpers.checkNotNull(handler);
			u1.ScriptBridge bridge = presenter.bridgeFactory.create();
			// The web view is wired to the presenter's message handler, the main-thread handler
			// and a new script bridge.
			FormWebView webView = new FormWebView(messageHandler, handler, bridge);
			form.webView = webView;
			webView.setBackgroundColor(Color.TRANSPARENT);
			// The form is an HTML page, so JavaScript is switched on before any content loads.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new FormWebViewClient(webView));
			// The listeners are attached before loading starts, so they are in place for any load
			// event.
			form.loadListeners.set(new FormLoadListeners(onFormLoaded, onFormError));
			// The page HTML loads with its base URL, so relative references in the form resolve
			// against it.
			form.webView.loadDataWithBaseURL(form.page.baseUrl, form.page.html, "text/html", "UTF-8", null);
			// 10s 
			handler.postDelayed(new MainThreadTask(13, form), 10000L);
		}
	}

	// Builds the full-screen prefix editor for the group picked in selectedOption, 1 to 4. It
	// colors the panel for that group and wires the buttons and input. For 0 or 5 the list stays
	// empty and the default backgrounds stay.
	public final void showFilterDialog() {
		// dialog creation 
		filterDialog = new Dialog(instance, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// inflate layout 
		filterDialog.setContentView(com.Valrolio.morcontacts.R.layout.editfilter);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		filterList = (ListView) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.listView1);
		filterHintText = (TextView) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.textView2);
		filterLabelText = (TextView) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.textView1);
		filterInput = (EditText) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.editText1);
		addFilterButton = (Button) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.button1);
		deleteFilterButton = (Button) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.button4);
		iamFiltersButton = (Button) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.Button02);
		mediFiltersButton = (Button) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.button2);
		inwiFiltersButton = (Button) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.Button01);
		fixFiltersButton = (Button) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.Button04);
		importFiltersButton = (Button) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.button3);
		exportFiltersButton = (Button) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.Button05);
		newFilterButton = (Button) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.Button03);
		filterLayout = (RelativeLayout) filterDialog.findViewById(com.Valrolio.morcontacts.R.id.relativeLayout4);
		// Add, delete and the input start disabled. Other handlers have to turn them on.
		deleteFilterButton.setEnabled(false);
		addFilterButton.setEnabled(false);
		filterInput.setEnabled(false);
		// TYPE_NULL stops the soft keyboard from opening for this field.
		filterInput.setInputType(InputType.TYPE_NULL);
		// Each branch loads the prefix list and sets the matching panel, input background and
		// label text.
		if (selectedOption == 1) {
			loadPrefixList(1, filterList);
			filterInput.setBackground(editIamBackground);
			filterLayout.setBackground(iamBackground);
			filterLabelText.setText(filterIamLabel);
		} else if (selectedOption == 2) {
			loadPrefixList(2, filterList);
			filterLayout.setBackground(mediBackground);
			filterInput.setBackground(editMediBackground);
			filterLabelText.setText(filterMediLabel);
		} else if (selectedOption == 3) {
			loadPrefixList(3, filterList);
			filterLayout.setBackground(inwiBackground);
			filterInput.setBackground(editInwiBackground);
			filterLabelText.setText(filterInwiLabel);
		} else if (selectedOption == 4) {
			loadPrefixList(4, filterList);
			filterLayout.setBackground(fixBackground);
			filterInput.setBackground(editFixBackground);
			filterLabelText.setText(filterFixLabel);
		}
		// The ids used here are 13 to 21. They continue from the 0 to 12 bound to the main screen
		// in onCreate.
		ClickBinder.bind(this, 13, importFiltersButton);
		ClickBinder.bind(this, 14, exportFiltersButton);
		filterList.setOnItemClickListener(new MainItemClickHandler(this, 1));
		ClickBinder.bind(this, 15, newFilterButton);
		ClickBinder.bind(this, 16, iamFiltersButton);
		ClickBinder.bind(this, 17, mediFiltersButton);
		ClickBinder.bind(this, 18, inwiFiltersButton);
		ClickBinder.bind(this, 19, fixFiltersButton);
		// Kind 0 of SearchTextWatcher watches the prefix input. The main search box uses kind 1.
		filterInput.addTextChangedListener(new SearchTextWatcher(this, 0));
		ClickBinder.bind(this, 20, addFilterButton);
		ClickBinder.bind(this, 21, deleteFilterButton);
		filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		// show dialog 
		filterDialog.show();
	}

	// Shows a non-cancelable progress dialog and starts a repeating PeriodicTask of kind 1. The
	// seven text views are stored on the activity for that task to update.
	public final void showProgressDialog() {
		progressDialog = new Dialog(instance, android.R.style.Theme_Black_NoTitleBar);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setContentView(com.Valrolio.morcontacts.R.layout.dlgop);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ProgressBar bar = (ProgressBar) progressDialog.findViewById(com.Valrolio.morcontacts.R.id.progressBar1);
		progressTextA = (TextView) progressDialog.findViewById(com.Valrolio.morcontacts.R.id.TextView04);
		progressTextB = (TextView) progressDialog.findViewById(com.Valrolio.morcontacts.R.id.TextView01);
		progressTextC = (TextView) progressDialog.findViewById(com.Valrolio.morcontacts.R.id.textView5);
		progressTextD = (TextView) progressDialog.findViewById(com.Valrolio.morcontacts.R.id.textView4);
		progressTextE = (TextView) progressDialog.findViewById(com.Valrolio.morcontacts.R.id.TextView02);
		progressTextF = (TextView) progressDialog.findViewById(com.Valrolio.morcontacts.R.id.TextView03);
		progressTextG = (TextView) progressDialog.findViewById(com.Valrolio.morcontacts.R.id.TextView05);
		// The user cannot close it with back or an outside touch.
		progressDialog.setCancelable(false);
		// Runs 2000 ms after scheduling and then every 2000 ms on progressTimer's thread. Each
		// call adds a new task to the same Timer.
		progressTimer.schedule(progressTask = new PeriodicTask(this, 1), 2000L, 2000L);
		progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressDialog.show();
	}

	// Sets up the main screen. It loads drawables, views and strings, then reads "frstrn" and
	// "selop". A first run goes through the READ_CONTACTS permission or straight to the progress
	// dialog; a later run loads the saved list. After that it starts the consent request, the ads
	// SDK and the banner, and binds all listeners.
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(com.Valrolio.morcontacts.R.layout.form1);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// instance is set before any static helper that relies on it can be reached.
		instance = this;
		iamBackground = getResources().getDrawable(com.Valrolio.morcontacts.R.drawable.iamback2);
		mediBackground = getResources().getDrawable(com.Valrolio.morcontacts.R.drawable.mediback2);
		inwiBackground = getResources().getDrawable(com.Valrolio.morcontacts.R.drawable.inwiback2);
		fixBackground = getResources().getDrawable(com.Valrolio.morcontacts.R.drawable.fixback2);
		editIamBackground = getResources().getDrawable(com.Valrolio.morcontacts.R.drawable.edittxt);
		editMediBackground = getResources().getDrawable(com.Valrolio.morcontacts.R.drawable.editmedix);
		editInwiBackground = getResources().getDrawable(com.Valrolio.morcontacts.R.drawable.editinwix);
		editFixBackground = getResources().getDrawable(com.Valrolio.morcontacts.R.drawable.editfixx);
		mainList = (ListView) findViewById(com.Valrolio.morcontacts.R.id.listView1);
		callButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.button10);
		iamListButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.Button03);
		mediListButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.Button020);
		inwiListButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.button20);
		aboutButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.Button010);
		operationsButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.button40);
		allListButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.Button040);
		fixListButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.Button05);
		othersListButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.Button06);
		updateButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.Button01);
		copyButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.Button02);
		searchButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.button1);
		prefixesButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.Button070);
		selectedNameText = (TextView) findViewById(com.Valrolio.morcontacts.R.id.textView2);
		phoneNumberInput = (EditText) findViewById(com.Valrolio.morcontacts.R.id.editText10);
		RelativeLayout layout = (RelativeLayout) findViewById(com.Valrolio.morcontacts.R.id.relativeLayout3);
		revealPanel = (RelativeLayout) findViewById(com.Valrolio.morcontacts.R.id.layset);
		closeSearchButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.button4);
		searchByNameButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.button3);
		searchByNumberButton = (Button) findViewById(com.Valrolio.morcontacts.R.id.button2);
		searchPanel = (RelativeLayout) findViewById(com.Valrolio.morcontacts.R.id.laypfx);
		imageLayout = (RelativeLayout) findViewById(com.Valrolio.morcontacts.R.id.layimgchk);
		searchInput = (EditText) findViewById(com.Valrolio.morcontacts.R.id.editText1);
		contactImageView = (ImageView) findViewById(com.Valrolio.morcontacts.R.id.imageView1);
		websiteUrl = getString(com.Valrolio.morcontacts.R.string.strtwit);
		getString(com.Valrolio.morcontacts.R.string.strtub);
		likeUrl = getString(com.Valrolio.morcontacts.R.string.stubi);
		rateUrl = getString(com.Valrolio.morcontacts.R.string.spaint);
		helpUrl = getString(com.Valrolio.morcontacts.R.string.kids);
		sendToText = getString(com.Valrolio.morcontacts.R.string.sendto);
		toastSelectOption = getString(com.Valrolio.morcontacts.R.string.strtoastselop);
		getString(com.Valrolio.morcontacts.R.string.appseul);
		getString(com.Valrolio.morcontacts.R.string.prefupdt);
		filterIamLabel = getString(com.Valrolio.morcontacts.R.string.filtriam);
		filterMediLabel = getString(com.Valrolio.morcontacts.R.string.filtrmedi);
		filterInwiLabel = getString(com.Valrolio.morcontacts.R.string.filtrinwi);
		prefAddedText = getString(com.Valrolio.morcontacts.R.string.prefaded);
		reselectText = getString(com.Valrolio.morcontacts.R.string.resel);
		getString(com.Valrolio.morcontacts.R.string.prefexist);
		tooShortText = getString(com.Valrolio.morcontacts.R.string.maxlen);
		confirmPrefixText = getString(com.Valrolio.morcontacts.R.string.dlgconfprf);
		dbUpdatedText = getString(com.Valrolio.morcontacts.R.string.strbdupdated);
		filterFixLabel = getString(com.Valrolio.morcontacts.R.string.filtrfix);
		addedText = getString(com.Valrolio.morcontacts.R.string.addedd);
		alreadyExistsText = getString(com.Valrolio.morcontacts.R.string.existdej);
		clipboardText = getString(com.Valrolio.morcontacts.R.string.txtoclipbrd);
		selectNumberText = getString(com.Valrolio.morcontacts.R.string.strselnumb);
		dbImportText = getString(com.Valrolio.morcontacts.R.string.strdbimprt);
		getString(com.Valrolio.morcontacts.R.string.strdbmisscard);
		dbSaveText = getString(com.Valrolio.morcontacts.R.string.strdbsavet);
		getString(com.Valrolio.morcontacts.R.string.strdbupdated);
		getString(com.Valrolio.morcontacts.R.string.strprobcard);
		fileDeleteText = getString(com.Valrolio.morcontacts.R.string.filedell);
		invalidFileText = getString(com.Valrolio.morcontacts.R.string.notvalidfl);
		shareText = getResources().getString(com.Valrolio.morcontacts.R.string.strshare);
		// Both preference handles point at the same private file.
		prefs = instance.getSharedPreferences("com.Valrolio.morcontacts", Context.MODE_PRIVATE);
		selectionPrefs = instance.getSharedPreferences("com.Valrolio.morcontacts", Context.MODE_PRIVATE);
		// The branch below reads "frstrn" from prefs again instead of using this field.
		firstRunFlag = prefs.getBoolean("frstrn", true);
		selectedOption = selectionPrefs.getInt("selop", 0);
		// On a first run nothing is listed until the permission and the progress dialog have run
		// their course.
		if (prefs.getBoolean("frstrn", true)) {
			// permission granted? 
			if (PermissionHelper.checkPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
				// API 23+ permission flow 
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionHelper.checkPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
					// Android asks for an explanation when the user has already declined once.
					// Then a dialog explains, and PermissionRequestListener runs when it is
					// dismissed.
					boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
					if (showRationale) {
						AlertDialog.Builder rationaleBuilder = new AlertDialog.Builder(this);
						rationaleBuilder.setTitle("Contacts access needed");
						rationaleBuilder.setPositiveButton(android.R.string.ok, null);
						rationaleBuilder.setMessage("please confirm Contacts access");
						// Kind 0 of PermissionRequestListener is attached to the dismiss event,
						// whichever way the dialog is closed.
						rationaleBuilder.setOnDismissListener(new PermissionRequestListener(this, 0));
						rationaleBuilder.show();
					} else {
						// Request code 1 is handled in onRequestPermissionsResult, which opens the
						// progress dialog when access is granted.
						PermissionHelper.requestPermissions(this, new String[] { Manifest.permission.READ_CONTACTS  }, 1);
					}
				}
			} else // permission already granted 
			{
				// Access is already granted, so loading starts at once. Prefix editing stays off
				// during loading.
				showProgressDialog();
				prefixesButton.setEnabled(false);
			}
		} else if (selectedOption == 0) {
			loadMainList(0, mainList);
			prefixesButton.setEnabled(false);
		} else if (selectedOption == 1) {
			loadMainList(1, mainList);
			prefixesButton.setEnabled(true);
		} else if (selectedOption == 2) {
			loadMainList(2, mainList);
			prefixesButton.setEnabled(true);
		} else if (selectedOption == 3) {
			loadMainList(3, mainList);
			prefixesButton.setEnabled(true);
		} else if (selectedOption == 4) {
			loadMainList(4, mainList);
			prefixesButton.setEnabled(true);
		} else if (selectedOption == 5) {
			loadMainList(5, mainList);
			prefixesButton.setEnabled(false);
		}
		// Operations and call start disabled until a number is picked.
		operationsButton.setEnabled(false);
		callButton.setEnabled(false);
		// The number field is read-only and shows the placeholder. Only code changes its text.
		phoneNumberInput.setInputType(InputType.TYPE_NULL);
		phoneNumberInput.setFocusable(false);
		copyButton.setFocusable(false);
		phoneNumberInput.setText(sendToText);
		revealPanel.setVisibility(View.INVISIBLE);
		searchPanel.setVisibility(View.INVISIBLE);
		imageLayout.setVisibility(View.INVISIBLE);
		// Resource id 0 clears the image.
		contactImageView.setImageResource(0);
		// The request is built from a copy of a parameter object with the under-age flag set to
		// false.
		i3.ConsentRequestParameters requestBuilder = new i3.ConsentRequestParameters();
		requestBuilder.tagForUnderAgeOfConsent = false;
		i3.ConsentRequestParameters request = new i3.ConsentRequestParameters(requestBuilder);
		// The consent information is fetched here and kept in the consentInformation field.
		consentInformation = (ConsentInformation) ConsentComponent.get(this).information.get();
		ConsentFormCallback listenerImpl = new ConsentFormCallback(this);
		ConsentErrorCallback errorHandler = new ConsentErrorCallback();
		b1.RequestSettings config = consentInformation.settings;
		// The request runs on the settings executor and reports to the two callbacks passed in.
		config.executor.execute(new k1.ConsentInfoRequest(config, this, request, listenerImpl, errorHandler));
		// Ads SDK start-up is given NoopCallback kind 1.
		AdsSdk.initialize(this, new NoopCallback(1));
		adContainer = (FrameLayout) findViewById(com.Valrolio.morcontacts.R.id.ad_view_container);
		// Posting to the container runs the banner loader on the main thread after onCreate
		// returns.
		adContainer.post(new AdBannerLoader(this, 0));
		// Kind 1 of SearchTextWatcher watches the main search box.
		searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
		searchByNameButton.setOnClickListener(new ControlClickListener(this, 2));
		searchByNumberButton.setOnClickListener(new ControlClickListener(this, 3));
		closeSearchButton.setOnClickListener(new ControlClickListener(this, 4));
		// revealHandler is created here, on the main thread, so it posts to the main looper.
		revealHandler = new Handler();
		// Created here but started elsewhere through revealHandler.
		hideRevealTask = new AdBannerLoader(this, 1);
		// Click ids 0 to 12 pick which action ClickBinder attaches to each main-screen button.
		ClickBinder.bind(this, 0, searchButton);
		ClickBinder.bind(this, 1, copyButton);
		ClickBinder.bind(this, 2, updateButton);
		// Kind 0 of MainItemClickHandler handles taps on main list rows. The prefix list uses kind
		// 1.
		mainList.setOnItemClickListener(new MainItemClickHandler(this, 0));
		ClickBinder.bind(this, 3, fixListButton);
		ClickBinder.bind(this, 4, allListButton);
		ClickBinder.bind(this, 5, othersListButton);
		ClickBinder.bind(this, 6, iamListButton);
		ClickBinder.bind(this, 7, mediListButton);
		ClickBinder.bind(this, 8, inwiListButton);
		ClickBinder.bind(this, 9, operationsButton);
		ClickBinder.bind(this, 10, aboutButton);
		ClickBinder.bind(this, 11, prefixesButton);
		ClickBinder.bind(this, 12, callButton);
	}

	// Destroys the loaded banner ad, if there is one, before the activity is torn down.
	@Override
	public final void onDestroy() {
		BannerView adView = bannerView;
		if (adView != null) {
			BannerCore core = adView.core;
			try {
				u1.LoadedBanner delegate = core.loadedAd;
				if (delegate != null) {
					delegate.destroy();
				}
			} catch (RemoteException e) {
				// A RemoteException from the ad is reported, and destruction continues.
				ErrorReporter.report(e);
			}
		}
		super.onDestroy();
	}

	// Pauses the loaded banner before the activity pauses. Errors are reported and do not stop the
	// pause.
	@Override
	public final void onPause() {
		BannerView adView = bannerView;
		if (adView != null) {
			BannerCore core = adView.core;
			try {
				u1.LoadedBanner delegate = core.loadedAd;
				if (delegate != null) {
					delegate.pause();
				}
			} catch (RemoteException e) {
				ErrorReporter.report(e);
			}
		}
		super.onPause();
	}

	// super.onResume runs first here. The pause and destroy hooks call super last.
	@Override
	public final void onResume() {
		super.onResume();
		BannerView adView = bannerView;
		if (adView != null) {
			BannerCore core = adView.core;
			try {
				u1.LoadedBanner delegate = core.loadedAd;
				if (delegate != null) {
					delegate.resume();
				}
			} catch (RemoteException e) {
				ErrorReporter.report(e);
			}
		}
	}

	// builds a tel: uri, escaping '#' so USSD codes survive
	public static Uri toTelUri(String number) {
		// Example: "*123#" becomes "tel:*123%23". "tel:0512" gains no second scheme.
		String uriStr = "";
		// A null number throws NullPointerException here.
		if (!number.startsWith("tel:")) {
			uriStr = "tel:";
		}
		// Only '#' is encoded, and every other character is copied as it is.
		for (char c : number.toCharArray()) {
			if (c == '#') {
				uriStr += Uri.encode("#");
			} else {
				uriStr += c;
			}
		}
		// The URI is parsed from the built string, so the encoded '#' is not read as a fragment
		// marker.
		return Uri.parse(uriStr);
	}

	// Shows the given prefix group, 1 to 4, from filterDatabase in listView. For any other value
	// loadList is not called and the previous rows are shown.
	public final void loadPrefixList(int group, ListView listView) {
		// filterDatabase is opened before its rows are read.
		FilterDatabase databaseLoader = filterDatabase;
		databaseLoader.openWritable();
		// The adapter is cleared before the rows are loaded.
		listView.setAdapter(null);
		if (group == 1) {
			databaseLoader.loadList(1);
		} else if (group == 2) {
			databaseLoader.loadList(2);
		} else if (group == 3) {
			databaseLoader.loadList(3);
		} else if (group == 4) {
			databaseLoader.loadList(4);
		}
		// Rows come from the database's rows field after loadList. They need the same three keys
		// as the contact rows.
		filterItems = databaseLoader.rows;
		// Rows use the same lsvperso layout and key mapping as the contact lists.
		SimpleAdapter adapter = new SimpleAdapter(instance, filterItems, com.Valrolio.morcontacts.R.layout.lsvperso, new String[] { "img", "Name:", "Phone:"  }, new int[] { 
						com.Valrolio.morcontacts.R.id.img,
						com.Valrolio.morcontacts.R.id.titre,
						com.Valrolio.morcontacts.R.id.description });
		listView.setAdapter(adapter);
	}

	// Shows the given stored list, 0 to 5, from contactStore. For any other value the results left
	// from the last query are shown.
	public final void loadMainList(int list, ListView listView) {
		// The store is opened before loadAll.
		ContactStore storeRef = contactStore;
		storeRef.openWritable();
		listView.setAdapter(null);
		if (list == 1) {
			filterMap = storeRef.loadAll(1);
		} else if (list == 2) {
			filterMap = storeRef.loadAll(2);
		} else if (list == 3) {
			filterMap = storeRef.loadAll(3);
		} else if (list == 4) {
			filterMap = storeRef.loadAll(4);
		} else if (list == 5) {
			filterMap = storeRef.loadAll(5);
		} else if (list == 0) {
			filterMap = storeRef.loadAll(0);
		}
		// The adapter shows contactStore.results, not the returned map.
		contactItems = storeRef.results;
		SimpleAdapter adapter = new SimpleAdapter(instance, contactItems, com.Valrolio.morcontacts.R.layout.lsvperso, new String[] { "img", "Name:", "Phone:"  }, new int[] { 
						com.Valrolio.morcontacts.R.id.img,
						com.Valrolio.morcontacts.R.id.titre,
						com.Valrolio.morcontacts.R.id.description });
		listView.setAdapter(adapter);
	}

	// Fills operationList with operator names for 1 to 3. For another value operationNames keeps its
	// last value, which is an empty list until the first load. operationList has to be set before
	// this is called.
	public final void loadOperations(int option) {
		ContactStore storeRef = contactStore;
		storeRef.openWritable();
		// Options 1 to 3 each choose an operator list in the store.
		if (option == 1) {
			operationNames = storeRef.loadOperatorNames(1);
		} else if (option == 2) {
			operationNames = storeRef.loadOperatorNames(2);
		} else if (option == 3) {
			operationNames = storeRef.loadOperatorNames(3);
		}
		// A new adapter is built on every call, and the whole operation list is rebound.
		operationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, operationNames);
		operationAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
		operationList.setAdapter(operationAdapter);
	}

	// Saves the list number under "selop". onCreate reads it on the next start.
	public final void saveSelectedOption(int option) {
		prefsEditor = selectionPrefs.edit();
		prefsEditor.putInt("selop", option);
		// commit writes synchronously and returns only when the write is done.
		prefsEditor.commit();
	}

	// Back sends the whole task to the background instead of finishing the activity, so its state
	// and dialogs are kept.
	@Override
	public final void onBackPressed() {
		moveTaskToBack(true);
	}

	// Request code 0 dials the shown number, 1 starts the contact load, and 2 opens the prefix
	// editor. Each acts only when granted.
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// An interrupted request gives empty arrays, so validResult is false and nothing happens.
		// Only the first permission's result is checked.
		boolean validResult = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
		if (requestCode != 0) {
			if (requestCode != 1) {
				if (requestCode == 2 && validResult) {
					showFilterDialog();
				}
			} else if (validResult) {
				showProgressDialog();
				prefixesButton.setEnabled(false);
			}
		} else if (validResult) {
			// The dialed number is the text of phoneNumberInput, turned into a tel: URI with '#'
			// escaped.
			Uri telUri = toTelUri(phoneNumberInput.getText().toString());
			Intent callIntent = new Intent(Intent.ACTION_CALL, telUri);
			startActivity(callIntent);
			// After the call is started, both texts and the selections go back to the empty state,
			// and call is disabled.
			selectedNameText.setText(sendToText);
			phoneNumberInput.setText(sendToText);
			selectedPhone = "";
			selectedOperation = "";
			callButton.setEnabled(false);
		}
	}
}
