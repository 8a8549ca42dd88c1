/*
 * A file picker screen used for exporting. It lists one directory of external storage at a time,
 * showing folders then files, and can filter the files by an optional list of extensions passed in
 * through the intent. Row taps are handled by ExplorerItemClickHandler, which can call
 * loadDirectory to move between folders. Save, confirm and share each use the same
 * ExportClickListener with a different mode number. The handlers reach the screen's state through
 * its public fields and the static instance.
 */
package com.Valrolio.morcontacts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;

import app.handlers.ExplorerItemClickHandler;
import app.handlers.ExportClickListener;
import app.handlers.ExtensionFilter;
import app.handlers.FileEntry;
import app.handlers.FileListAdapter;

public class ExplorerExport extends Activity
{
	public FileFilter extensionFilter;
	/**
	 * Holds the EXTENSIONS extra, or stays null when the intent did not pass one.
	 */
	public ArrayList extensions;
	public static File exportDir;
	public ListView fileList;
	public File currentDir;
	public FileListAdapter adapter;
	public Button saveButton, confirmButton, shareButton;
	public Button dialogPositiveButton;
	public Button dialogNegativeButton;
	/**
	 * Set in onCreate, and loadDirectory passes it to each new adapter, so it must be assigned
	 * before the first load.
	 */
	public static ExplorerExport instance;
	public final File filtersDbFile = new File(Environment.getDataDirectory() + "/data/com.Valrolio.morcontacts/databases/filters.db");

	public File selectedFile;
	public String exportFileName;

	public EditText fileNameInput;
	public File lastFile;
	public Dialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explorerexpo);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Assigned before loadDirectory runs at the end of onCreate, because that method builds
		// its adapter from instance.
		instance=this;

		// Controls
		confirmButton=(Button)findViewById(R.id.Button05);
		saveButton=(Button)findViewById(R.id.button1);
		shareButton=(Button)findViewById(R.id.Button01);

		fileList=(ListView)findViewById(R.id.listView1);
		fileNameInput=(EditText)findViewById(R.id.editText1);

		//Disable save & share buttons
		saveButton.setEnabled(false);
		shareButton.setEnabled(false);


        Bundle extras=getIntent().getExtras();
		// The filter is created only when the list is present; otherwise extensionFilter stays
		// null and loadDirectory lists everything.
		if(extras!=null  && extras.getStringArrayList("EXTENSIONS")!=null)
		{
			extensions=extras.getStringArrayList("EXTENSIONS");
			extensionFilter=new ExtensionFilter(0,this);
        }
        // Browsing starts at the external storage root, which is also the highest folder the
        // parent row can reach.
        currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

        loadDirectory(currentDir);

        // Each button gets its own ExportClickListener, and the number tells it which button
        // fired: save is 0, confirm is 1 and share is 2.
        fileList.setOnItemClickListener(new ExplorerItemClickHandler(this, 0));
        saveButton.setOnClickListener(new ExportClickListener(this,0));
        confirmButton.setOnClickListener(new ExportClickListener(this,1));
        shareButton.setOnClickListener(new ExportClickListener(this,2));
    }

    /**
     * Rebuilds the whole list for one folder: sorted folders, then sorted files, with the parent
     * row on top. It replaces the adapter on every call.
     */
    public void loadDirectory(File file)
    {
        File[] fileEntries=null;
        if(extensionFilter!=null) {fileEntries=file.listFiles(extensionFilter);}
        else {fileEntries = file.listFiles();}
        setTitle(getString(R.string.Dir) + file.getName());
        ArrayList entries=new ArrayList();
        ArrayList files=new ArrayList();
        try
        {
            // If listFiles returned null, for example for an unreadable folder, this loop throws a
            // NullPointerException. The catch below absorbs it, so only the parent row is shown.
            for(File fileEntry:fileEntries)
            {
                if(fileEntry.isDirectory() && !fileEntry.isHidden())
                {
                    entries.add(new FileEntry(fileEntry.getName(),"Folder",fileEntry.getAbsolutePath(),true,false));
                }
                else if(!fileEntry.isHidden())
                {
                    // File.length() is in bytes, so the label is the Size string followed by a raw
                    // byte count.
                    files.add(new FileEntry(fileEntry.getName(),getString(R.string.Size)+fileEntry.length(),fileEntry.getAbsolutePath(),false,false));
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        // Sorting the raw lists relies on FileEntry's own ordering, and sorting each list on its
        // own keeps every folder ahead of every file.
        Collections.sort(entries);
        Collections.sort(files);
        entries.addAll(files);
        // A "/" parent row is put first except at the storage root, so browsing can not go above
        // it.
        if(!file.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath())
            && file.getParentFile()!=null)
        {
            entries.add(0,new FileEntry("/","ParentDirectory",file.getParent(),false, true));
        }
        adapter = new FileListAdapter(instance, entries);
        fileList.setAdapter(adapter);
    }

    /**
     * Copies through NIO channels in one transferTo call from position 0 over the source's full
     * size. A missing source throws before the try block, and the finally block closes whichever
     * channels were opened.
     */
    public void copyFile(File src, File dst) throws IOException
    {
         FileChannel inChannel = new FileInputStream(src).getChannel();
         FileChannel outChannel = null;
         try 
         {
              outChannel = new FileOutputStream(dst).getChannel();
              inChannel.transferTo (  0, inChannel.size(),outChannel);
         }
         finally 
         {
              if (inChannel != null) inChannel.close();
              if (outChannel != null) outChannel.close();
          }
 }

	@Override
	public void onBackPressed() {
		// The activity finishes and then starts MorContacts as a new screen, instead of returning
		// to whatever was below it.
		this.finish();
		this.startActivity(new Intent(this, MorContacts.class));
	}
}
