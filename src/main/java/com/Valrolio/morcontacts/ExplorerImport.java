/*
 * A file picker screen used for importing. It browses external storage one folder at a time,
 * showing visible folders and then files, with an optional extension filter.
 * ExplorerItemClickHandler is created in mode 1 to handle taps on rows, and a GenericClickListener
 * handles the confirm button. The handlers read the selection from the screen's public fields and
 * reach the screen through the static instance. The confirm button starts disabled.
 */
package com.Valrolio.morcontacts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;

import app.handlers.ExplorerItemClickHandler;
import app.handlers.ExtensionFilter;
import app.handlers.FileEntry;
import app.handlers.FileListAdapter;
import app.handlers.GenericClickListener;

public class ExplorerImport extends Activity
{
	/**
	 * Null unless the launching intent carries an EXTENSIONS list. In that case loadDirectory
	 * passes it to listFiles.
	 */
	public ExtensionFilter extensionFilter;
	public ArrayList extensions;
	public ListView fileList;
	public File currentDir;
	public FileListAdapter adapter;
	public Button confirmButton;
	/**
	 * Set at the start of onCreate. loadDirectory hands it to the adapter, so it must be set
	 * before the first listing.
	 */
	public static ExplorerImport instance;
	public TextView pathText;
	public final File filtersDbFile = new File(Environment.getDataDirectory() + "/data/com.Valrolio.morcontacts/databases/filters.db");
	public ImageView previewImage;

	public File selectedFile;
	public String selectedPath;
	public String selectedName;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explorerimpo);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		instance=this;

		// Controls
		confirmButton=(Button)findViewById(R.id.Button05);
		pathText=(TextView)findViewById(R.id.textView2);
		fileList=(ListView)findViewById(R.id.listView1);
		previewImage=(ImageView)findViewById(R.id.imageView2);

		//Disable confirm button
		confirmButton.setEnabled(false);

		Bundle extras=getIntent().getExtras();

		if(extras!=null  && extras.getStringArrayList("EXTENSIONS")!=null)
		{
			extensions=extras.getStringArrayList("EXTENSIONS");
			// The filter is built only after extensions is assigned, and it receives this
			// activity.
			extensionFilter=new ExtensionFilter(3,this);
		}


        // The storage root is both the starting folder and the point above which the parent row is
        // no longer offered.
        currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        loadDirectory(currentDir);

        // The same item-click class as the export screen, given mode 1 instead of 0.
        fileList.setOnItemClickListener(new ExplorerItemClickHandler(this, 1));
        confirmButton.setOnClickListener(new GenericClickListener(0,this));
    }

    /**
     * Produces the folder's listing as one list: hidden entries are dropped, folders are sorted
     * ahead of files, and the parent row goes first. A new adapter is set each time.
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
            // A null result from listFiles makes this loop throw. The exception is caught, so the
            // folder simply shows as empty, apart from the parent row.
            for(File fileEntry:fileEntries)
            {
                if(fileEntry.isDirectory() && !fileEntry.isHidden())
                {
                    entries.add(new FileEntry(fileEntry.getName(),"Folder",fileEntry.getAbsolutePath(),true,false));
                }
                else if(!fileEntry.isHidden())
                {
                    // The size shown is File.length() in bytes, added after the Size string.
                    files.add(new FileEntry(fileEntry.getName(),getString(R.string.Size)+fileEntry.length(),fileEntry.getAbsolutePath(),false,false));
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        // Both sorts use FileEntry's natural ordering. Appending the files afterwards keeps
        // folders on top.
        Collections.sort(entries);
        Collections.sort(files);
        entries.addAll(files);
        // The parent row is left out at the storage root or at the file system root.
        if(!file.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath())
                && file.getParentFile()!=null)
        {
            // This row points at the parent path and is the only one whose last constructor flag
            // is true.
            entries.add(0,new FileEntry("/","ParentDirectory",file.getParent(),false, true));
        }
        adapter = new FileListAdapter(instance, entries);
        fileList.setAdapter(adapter);
    }

    /**
     * dst is truncated and overwritten.
     */
    public void copyFile(File src, File dst) throws IOException
    {
         // Opening the source happens outside the try block, so a missing source file throws
         // before the destination is created.
         FileChannel inChannel = new FileInputStream(src).getChannel();
         FileChannel outChannel = null;
         try 
         {
              outChannel = new FileOutputStream(dst).getChannel();
              // The copy is a single transferTo call from offset 0 for the source's whole size.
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
		// The activity closes and launches MorContacts rather than going back through the back
		// stack.
		this.finish();
		this.startActivity(new Intent(this, MorContacts.class));
	}
}
