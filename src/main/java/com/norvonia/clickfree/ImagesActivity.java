/*
 * Shows a three-column grid of scanned pictures and lets the user select several of them to share,
 * delete, save into a named album, send through MainActivityPresenter or copy into a folder. The
 * grid's list sits in jsonArray and comes either from ImageUtil.getScannedFile or, for gallery
 * launches, from a JSON array passed in the starting intent; the chosen pictures sit in imageList,
 * which the action handlers read. Data is kept as JSON text in the default SharedPreferences under
 * three keys: "ScannedFiles" holds an object with a "scannedImages" array of entry objects,
 * "image_albums" an array of albums whose "images" hold entry objects, and "images_data" an array
 * of folders whose "images" hold plain path strings. Each stored change rereads the saved text,
 * edits the parsed JSON and writes it back with commit, so no edit works from a cached copy. The
 * "album_name" extra decides whether deletions and editor results apply to the scanned list or to
 * one album.
 */
package com.norvonia.clickfree;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.adapter.RecyclerViewImageAdapter;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.image_scan.scan.ScanActivity;
import com.norvonia.clickfree.util.Util;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImagesActivity extends AppCompatActivity {

    TextView txtDate;
    TextView txtImageCount;
    TextView txtFolderName;
    ImageView ivImageType;
    ImageView btnMore;
    LinearLayout llCopyTo;
    LinearLayout llDelete;
    LinearLayout llAction;
    LinearLayout llShare;
    LinearLayout llScan;
    ImageView btnBack;
    ImageView btnHome;
    /**
     * Created anew by every loadImages call; refreshView(list, flag) redraws it, and the flag is
     * true only when the popup's multi-select item turns selection on.
     */
    RecyclerViewImageAdapter adapter;

    /**
     * The list the grid currently shows. Deletes, editor results and reloads replace it, so the
     * count label and later refreshes draw the same data; it starts as an empty array, which is
     * what stays if the first load fails.
     */
    JSONArray jsonArray = new JSONArray();
    /**
     * The current multi-selection. The delete handlers treat its keys as image paths and every
     * handler reads "image_path" from its values; the multi-select item, both deletes, the send
     * action and album saving replace it with a new empty map instead of clearing it.
     */
    public HashMap<String,JSONObject> imageList = new HashMap<>();
    private RecyclerView recyclerView;
    private ArrayList<JsonObject> recyclerDataArrayList;
    LinearLayout llScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        btnBack = findViewById(R.id.btnBack);
        llScan = findViewById(R.id.llScan);
        btnMore = findViewById(R.id.btnMore);
        txtDate = findViewById(R.id.txtDate);
        txtImageCount = findViewById(R.id.txtImageCount);
        txtFolderName = findViewById(R.id.txtFolderName);
        ivImageType = findViewById(R.id.ivImageType);
        recyclerView = findViewById(R.id.recyclerView);
        llScanner = findViewById(R.id.llScanner);
        llAction = findViewById(R.id.llAction);
        llCopyTo = findViewById(R.id.llCopyTo);

        llShare = findViewById(R.id.llShare);
        llDelete = findViewById(R.id.llDelete);
        btnHome = findViewById(R.id.btnHome);

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is static, so it outlives this activity; onResume below finishes
                // whenever it is set, so an instance of this screen that is resumed while the flag
                // stays set closes at once as well.
                Util.isHome = true;
                finish();
            }
        });

        llCopyTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the save-destination dialog built in actionImage, which offers saving to
                // an album or sending the selection on.
                actionImage();
            }
        });

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                // ACTION_SEND_MULTIPLE with EXTRA_STREAM hands every selected picture to the
                // receiving app in one intent; the single JPEG type is declared for the whole
                // batch.
                share.setAction(Intent.ACTION_SEND_MULTIPLE);
                share.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.here_are_some_files));
                share.setType("image/jpeg");

                ArrayList<Uri> files = new ArrayList<Uri>();

                // An entry without "image_path", or whose file FileProvider cannot map under this
                // authority, throws inside the try and is left out, so the share still goes ahead
                // with the rest, even with an empty list.
                Set<String> keys = imageList.keySet();        //get all keys
                for(String i : keys)
                {
                    JSONObject jsonObject = imageList.get(i);

                    try {
                        File imageFile = new File(jsonObject.getString("image_path"));
                        // A content URI under the app's provider authority is handed out instead
                        // of the raw file path.
                        Uri uri = FileProvider.getUriForFile(
                                ImagesActivity.this,
                                "com.norvonia.clickfree.provider", imageFile);
                        files.add(uri);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                startActivity(share);
                // Only the action bar is hidden; the selection map is kept, so a later action
                // still sees the same pictures.
                llAction.setVisibility(View.GONE);
            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing or empty "album_name" extra means the screen shows the scanned-files
                // list; any other value names an album stored under "image_albums".
                Bundle extras = getIntent().getExtras();
                String album_name = "";
                if(extras != null)
                {
                    album_name = extras.getString("album_name", "");
                }

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                if(album_name.equalsIgnoreCase(""))
                {
                    JSONObject jsonobject = new JSONObject();

                    try
                    {

                        // The scanned list is one JSON object whose "scannedImages" array holds
                        // entry objects. If the stored text is missing or cannot be parsed, the
                        // object stays empty, the array lookup below fails too, and the write
                        // further down stores an empty "scannedImages" array.
                        String saved_tabs = sp.getString("ScannedFiles", "");
                        jsonobject = new JSONObject(saved_tabs);

                    }
                    catch(Exception err){

                        err.printStackTrace();
                    }

                    JSONArray savedTabs = new JSONArray();

                    try
                    {
                        savedTabs = jsonobject.getJSONArray("scannedImages");
                    }catch(Exception err){

                        err.printStackTrace();
                    }
                    JSONArray updated = new JSONArray();

                    // Keeps each entry whose "image_path" is not a selection key, so deletion
                    // removes entries from the stored list only; no file is deleted here. Example:
                    // stored paths a, b and c with b selected leaves a and c.
                    for(int i=0; i<savedTabs.length(); i++)
                    {
                        try {

                            JSONObject df_obj = savedTabs.getJSONObject(i);
                            String index= df_obj.getString("image_path");

                            if(!imageList.containsKey(index))
                            {
                                updated.put(df_obj);
                            }

                        }catch (Exception err)
                        {
                            err.printStackTrace();
                        }

                    }

                    try {

                        jsonobject.put("scannedImages", updated);
                        // commit writes the preference synchronously, before the grid is redrawn
                        // from the same filtered array.
                        sp.edit().putString("ScannedFiles", jsonobject.toString()).commit();

                    }
                    catch (Exception err)
                    {
                        err.printStackTrace();
                    }

                    // The field, the count label and the selection are reset together, so later
                    // actions and refreshes work on the shortened list; the refresh passes false,
                    // as every refresh outside the multi-select item does.
                    jsonArray = updated;
                    txtImageCount.setText(jsonArray.length()+" "+"Photos");
                    imageList = new HashMap<>();
                    adapter.refreshView(updated, false);
                }
                else {

                    // Albums are a JSON array of objects with "album_name" and "images"; names
                    // match ignoring case and the last match wins, so with albums "Trip" and
                    // "trip" the later one is edited.
                    String saved_tabs = sp.getString("image_albums", "");

                    JSONArray savedTabs = new JSONArray();
                    try {

                        savedTabs = new JSONArray(saved_tabs);
                    }
                    catch(Exception err){

                        err.printStackTrace();

                    }

                    boolean isEntryExist = false;

                    int indexAt = -1;
                    for(int i=0; i<savedTabs.length(); i++)
                    {
                        String index = "";
                        try {

                            JSONObject df_obj = savedTabs.getJSONObject(i);
                            index = df_obj.getString("album_name");

                        }catch (Exception err)
                        {
                            err.printStackTrace();

                        }

                        if(index.equalsIgnoreCase(album_name)){

                            isEntryExist = true;
                            indexAt = i;
                        }

                    }
                    // If no album matches, nothing is written and the grid keeps its list and
                    // selection.
                    if(isEntryExist)
                    {
                        JSONObject jsonObject = null;
                        try {

                            jsonObject = savedTabs.getJSONObject(indexAt);

                        }catch (Exception err)
                        {
                            err.printStackTrace();

                        }

                        try {

                            JSONArray images = jsonObject.getJSONArray("images");

                            JSONArray images_updated = new JSONArray();

                            // Same filter as the scanned branch: album images are entry objects
                            // whose "image_path" is compared with the selection keys, and the
                            // order of the kept ones is preserved.
                            for(int i=0; i<images.length(); i++)
                            {
                                try {

                                    JSONObject df_obj = images.getJSONObject(i);
                                    String index= df_obj.getString("image_path");

                                    if(!imageList.containsKey(index))
                                    {
                                        images_updated.put(df_obj);
                                    }

                                }catch (Exception err)
                                {
                                    err.printStackTrace();
                                }
                            }

                            try {

                                jsonObject.put("images", images_updated);
                                // put at the found index replaces the album object in place, so
                                // the other albums keep their positions.
                                savedTabs.put(indexAt, jsonObject);

                                sp.edit().putString("image_albums", savedTabs.toString()).commit();

                            }
                            catch (Exception err)
                            {
                                err.printStackTrace();
                            }

                            jsonArray = images_updated;
                            txtImageCount.setText(jsonArray.length()+" "+"Photos");
                            imageList = new HashMap<>();
                            adapter.refreshView(images_updated, false);

                        }
                        catch (Exception err)
                        {
                            err.printStackTrace();

                        }
                    }
                }
            }
        });

        txtFolderName.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {

                                                 AlertDialog.Builder builder = new AlertDialog.Builder(ImagesActivity.this);
                                                 builder.setTitle(getResources().getString(R.string.folder_name));
                                                 builder.setMessage(getResources().getString(R.string.enter_folder_name));
                                                 // The typed text is read only when Save is pressed,
                                                 // and an empty name is passed on unchanged.
                                                 final EditText input = new EditText(ImagesActivity.this);
                                                 LinearLayout.LayoutParams lp =
                                                         new LinearLayout.LayoutParams(
                                                                 LinearLayout.LayoutParams.MATCH_PARENT,
                                                                 LinearLayout.LayoutParams.MATCH_PARENT);
                                                 input.setLayoutParams(lp);
                                                 builder.setView(input);

                                                 // Set up the buttons
                                                 builder.setPositiveButton(getResources().getString(R.string.save), new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {

                                                         // The label still holds the old name, the key used to find
                                                         // the stored folder; it shows the new name once the rename is made.
                                                         updateFolderName(input.getText().toString(), txtFolderName.getText().toString());
                                                     }
                                                 });
                                                 builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {
                                                         dialog.cancel();
                                                     }
                                                 });

                                                 builder.show();

                                             }
                                         }
        );

        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(ImagesActivity.this, btnMore);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.image_option, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        // Selection mode starts from an empty map, the grid is redrawn with the
                        // flag true, and the action bar (llAction) becomes visible at the same
                        // moment.
                        if (item.getItemId() == R.id.multi_select)
                        {
                            imageList = new HashMap<>();
                            adapter.refreshView(jsonArray, true);
                            llAction.setVisibility(View.VISIBLE);
                        }

                        else if (item.getItemId() == R.id.delete_item)
                        {
                            // Deletes the whole folder named by the label from "images_data".
                            // Folder entries there hold "folderName" and an "images" array of
                            // plain path strings, unlike the entry objects kept under
                            // "image_albums".
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            String saved_tabs = sp.getString("images_data", "");
                            Log.e("images_data", saved_tabs);
                            JSONArray savedTabs = new JSONArray();
                            try
                            {
                                savedTabs = new JSONArray(saved_tabs);
                            }
                            catch(Exception err){

                                err.printStackTrace();

                            }
                            JSONObject jsonObject = null;
                            boolean isEntryExist = false;
                            int indexAt = -1;

                            // The label text is compared ignoring case and the last match wins. A
                            // failed read leaves jsonObject null; the getString call then throws,
                            // and the catch lets the scan move on to the next entry.
                            for(int i=0; i<savedTabs.length(); i++)
                            {
                                jsonObject = null;
                                try
                                {

                                    jsonObject = savedTabs.getJSONObject(i);

                                }
                                catch(Exception err){

                                    err.printStackTrace();

                                }

                                try
                                {

                                    String index= jsonObject.getString("folderName");

                                    if(index.equalsIgnoreCase(txtFolderName.getText().toString()))
                                    {

                                        isEntryExist = true;
                                        indexAt = i;

                                    }
                                }catch(Exception err){

                                    err.printStackTrace();
                                }

                            }

                            if(isEntryExist)
                            {
                                try
                                {

                                    jsonObject = savedTabs.getJSONObject(indexAt);

                                }
                                catch(Exception err){

                                    err.printStackTrace();

                                }

                                JSONArray savedFolders = new JSONArray();
                                try {

                                    savedFolders = jsonObject.getJSONArray("images");

                                }
                                catch(Exception err){

                                    err.printStackTrace();

                                }

                                // Each path is deleted from storage in turn; a failure on one is
                                // caught and the loop continues. File.delete returns false rather
                                // than throwing when a file is already gone.
                                for(int j=0; j<savedFolders.length(); j++)
                                {
                                    try {

                                        new File(savedFolders.getString(j)).delete();

                                    }catch (Exception err)
                                    {
                                        err.printStackTrace();

                                    }

                                }

                                // The folder entry is removed and saved only after its files have
                                // been handled, then the screen closes. If no folder matched,
                                // nothing is deleted and the screen stays.
                                savedTabs.remove(indexAt);
                                sp.edit().putString("images_data", savedTabs.toString()).commit();

                                finish();
                            }


                        }

                        // Returning true marks every item click as handled, including items that
                        // match neither branch.
                        return true;
                    }
                });

                // Must run before show, so the titles already carry their icons when the popup is
                // first drawn.
                insertMenuItemIcons(ImagesActivity.this, popup);

                popup.show();//showing popup menu

            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ImagesActivity.this, ScanActivity.class);
                // This screen is not finished, so it stays in the back stack beneath the scanner.
                startActivity(intent);

            }
        });


        ivImageType.setImageDrawable(getResources().getDrawable(R.drawable.ic_storage_device));

        // loadImages uses views bound above, including llCopyTo, txtImageCount and the recycler,
        // so it has to run after them.
        loadImages();
    }
    
    /**
     * Runs on every return to this screen, so a home request raised while it sat in the back stack
     * closes it right away.
     */
    protected void onResume() {
        super.onResume();
        
        if (Util.isHome)
            finish();
    }

    /**
     * Builds the list, the count label and a fresh adapter for the grid. It runs from onCreate and
     * again when the editor reports a deletion, so a new adapter replaces the old one each time.
     */
    public void loadImages()
    {
        try
        {
            // If the lookup throws, jsonArray keeps its previous value, which on the first load is
            // the empty array the field starts with.
            jsonArray = ImageUtil.getScannedFile(false, ImagesActivity.this);
        }
        catch(Exception err)
        {
            err.printStackTrace();
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            String images = extras.getString("images");

            boolean from_gallery = false;

            try {

                from_gallery = extras.getBoolean("from_gallery", false);

            }
            catch (Exception err){

                err.printStackTrace();
            }

            // A true "from_gallery" makes the "images" extra, a JSON array in text form, replace
            // the scanned list; if that text cannot be parsed, the scanned list stays in place.
            if(from_gallery)
            {
                try {

                    jsonArray = new JSONArray(images);

                }catch (Exception err){

                    err.printStackTrace();
                }

                // Copy To is hidden for gallery lists and shown otherwise; with no extras at all
                // its visibility is left as the layout defines it.
                llCopyTo.setVisibility(View.GONE);

            }
            else
            {
                llCopyTo.setVisibility(View.VISIBLE);
            }
        }

        txtImageCount.setText(jsonArray.length()+" "+"Photos");

        // create the adapter for the images
        adapter = new RecyclerViewImageAdapter(jsonArray, ImagesActivity.this, false, "");

        // Three columns; the count label above shows the number of entries, e.g. "12 Photos" for a
        // twelve-entry array.
        GridLayoutManager manager
                = new GridLayoutManager(ImagesActivity.this, 3);
        recyclerView.setLayoutManager(manager);

        // set the Adapter to the recyclerView
        recyclerView.setAdapter(adapter);
    }

    /**
     * Popup menus do not draw item icons by default, so each icon is moved into its item's title
     * as an ImageSpan. When no item has an icon, the titles are left untouched and a text-only
     * menu gets no padding.
     */
    public static void insertMenuItemIcons(Context context, PopupMenu popupMenu)
    {
        Menu menu = popupMenu.getMenu();

        if (hasIcon(menu))
        {
            for (int i = 0; i < menu.size(); i++)
            {
                insertMenuItemIcon(context, menu.getItem(i));
            }
        }
    }

    /**
     * Returns at the first item with an icon; an empty menu or one without icons yields false.
     */
    private static boolean hasIcon(Menu menu)
    {
        for (int i = 0; i < menu.size(); i++)
        {
            if (menu.getItem(i).getIcon() != null)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Items without an icon get a transparent drawable of the same size, so in a menu where only
     * some items have icons all titles are indented equally.
     */
    private static void insertMenuItemIcon(Context context, MenuItem menuItem)
    {
        Drawable icon = menuItem.getIcon();

        if (icon == null)
        {
            icon = new ColorDrawable(Color.TRANSPARENT);
        }

        // ImageSpan draws the drawable at its bounds, so they are set to the square size from the
        // dimension resource; without bounds the icon would have no size.
        int iconSize = context.getResources()
                .getDimensionPixelSize(R.dimen.menu_item_icon_size);

        icon.setBounds(0, 0, iconSize, iconSize);

        ImageSpan imageSpan = new ImageSpan(icon);

        // Add a space placeholder for the icon, before the title.
        SpannableStringBuilder ssb = new SpannableStringBuilder("       " + menuItem.getTitle());

        // Replace the space placeholder with the icon.
        ssb.setSpan(imageSpan, 1, 2, 0);

        // Example: title "Delete" becomes seven spaces followed by "Delete"; the span covers index
        // 1 only, so one space comes before the icon and five spaces separate it from the word.
        menuItem.setTitle(ssb);

        // The icon is now part of the title.
        menuItem.setIcon(null);
    }

    /**
     * Renames the "images_data" folder called _fold_nam to folder_name, refusing when any folder
     * already has the new name ignoring case. Example: folders "Trips" and "Work" with the label
     * "Trips": typing "work" shows the already-exists message, typing "Home" renames entry 0,
     * saves, and updates the label.
     */
    public void updateFolderName(String folder_name, String _fold_nam)
    {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String saved_tabs = sp.getString("images_data", "");
        Log.e("images_data", saved_tabs);

        JSONArray savedTabs = new JSONArray();
        try {

            savedTabs = new JSONArray(saved_tabs);

        }
        catch(Exception err){

            err.printStackTrace();

        }

        boolean isEntryExist = false;


        int indexAt = -1;

        for(int i=0; i<savedTabs.length(); i++)
        {
            String index = "";
            try
            {

                JSONObject df_obj = savedTabs.getJSONObject(i);
                index = df_obj.getString("folderName");

            }
            catch(Exception err)
            {
                err.printStackTrace();

            }

            // The checks are exclusive, so an entry equal to the new name is never taken as the
            // rename target; typing the current name again, in any letter case, therefore ends in
            // the already-exists message.
            if(index.equalsIgnoreCase(folder_name)){

                isEntryExist = true;

            }
            else if(index.equalsIgnoreCase(_fold_nam)){


                indexAt = i;

            }



        }

        if(isEntryExist)
        {
            Toast.makeText(ImagesActivity.this, getResources().getString(R.string.folder_name_already_exist), Toast.LENGTH_SHORT).show();
        }
        else
        {
            try {

                // If the old name was not found, indexAt is still -1 and getJSONObject throws a
                // JSONException; the catch then skips the save, the label change and the message.
                JSONObject jsonObject = savedTabs.getJSONObject(indexAt);
                jsonObject.put("folderName", folder_name);

                savedTabs.put(indexAt, jsonObject);
                sp.edit().putString("images_data", savedTabs.toString()).commit();
                txtFolderName.setText(folder_name);
                Toast.makeText(ImagesActivity.this, getResources().getString(R.string.folder_name_updated), Toast.LENGTH_SHORT).show();
            }
            catch(Exception err)
            {
                err.printStackTrace();

            }

        }

    }

    /**
     * Lets the user pick a folder from "images_data" and appends the selected pictures' paths to
     * it after a confirmation dialog.
     */
    public void copyItem()
    {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(ImagesActivity.this);
        builderSingle.setIcon(R.mipmap.ic_launcher);
        builderSingle.setTitle(getResources().getString(R.string.select_folder_copy_image));
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ImagesActivity.this, android.R.layout.select_dialog_singlechoice);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String saved_tabs = sp.getString("images_data", "");
        Log.e("images_data", saved_tabs);
        JSONArray savedTabs = new JSONArray();
        try {

            savedTabs = new JSONArray(saved_tabs);

        }
        catch(Exception err){

            err.printStackTrace();

        }

        // Names are listed in stored order; an entry that fails to read adds nothing, so list
        // positions can differ from array positions, which is why the choice is resolved by name
        // below rather than by position.
        for(int i=0; i<savedTabs.length(); i++)
        {
            JSONObject df_obj = null;
            try{

                df_obj = savedTabs.getJSONObject(i);


            }catch (Exception err)
            {
                err.printStackTrace();

            }

            try {

                String index= df_obj.getString("folderName");
                arrayAdapter.add(index);

            }catch (Exception err)
            {
                err.printStackTrace();

            }
        }

        builderSingle.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String strName = arrayAdapter.getItem(which);

                AlertDialog.Builder builderInner = new AlertDialog.Builder(ImagesActivity.this);
                builderInner.setMessage(strName);
                builderInner.setTitle(getResources().getString(R.string.copy_folder));
                builderInner.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        // The preferences are reread when the user confirms instead of reusing the
                        // list built for the dialog, so the update applies to the stored state at
                        // that moment.
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        String saved_tabs = sp.getString("images_data", "");
                        Log.e("images_data", saved_tabs);
                        JSONArray savedTabs = new JSONArray();

                        try {

                            savedTabs = new JSONArray(saved_tabs);

                        }
                        catch(Exception err){

                            err.printStackTrace();

                        }

                        boolean isEntryExist = false;


                        int indexAt = -1;

                        for(int i=0; i<savedTabs.length(); i++)
                        {
                            String index = "";

                            try {

                                JSONObject df_obj = savedTabs.getJSONObject(i);
                                index= df_obj.getString("folderName");

                            }catch (Exception err)
                            {
                                err.printStackTrace();

                            }

                            // Ignores case and keeps the last match, so with folders "Work" and
                            // "work" picking either name copies into the later one.
                            if(index.equalsIgnoreCase(strName)){

                                isEntryExist = true;
                                indexAt = i;


                            }



                        }

                        if(isEntryExist)
                        {
                            try {

                                JSONObject jsonObject = savedTabs.getJSONObject(indexAt);
                                // This local shadows the field, so the grid's list is not changed
                                // by the copy.
                                JSONArray jsonArray = jsonObject.getJSONArray("images");

                                Set<String> keys = imageList.keySet();        //get all keys
                                // Only the "image_path" strings are appended, the path-string
                                // format folder images use. Paths already in the folder are added
                                // again, and the order follows the HashMap, not the grid.
                                for(String i : keys)
                                {
                                    JSONObject jsonObject1 = imageList.get(i);
                                    jsonArray.put(jsonObject1.getString("image_path"));
                                }

                                jsonObject.put("images", jsonArray);
                                savedTabs.put(indexAt, jsonObject);

                                sp.edit().putString("images_data", savedTabs.toString()).commit();

                            }catch (Exception err)
                            {
                                err.printStackTrace();

                            }


                        }

                        // The bar is hidden even when no folder matched, and the selection map is
                        // left as it was.
                        llAction.setVisibility(View.GONE);


                    }
                });

                builderInner.show();
            }
        });
        builderSingle.show();
    }

    /**
     * Shows the save-destination dialog: send the selection through MainActivityPresenter, save it
     * into an album via createAlbum, or close.
     */
    public void actionImage()
    {
        Dialog dialog = new Dialog(ImagesActivity.this);
        dialog.setContentView(R.layout.save_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so neither the back key nor a tap outside closes it; only its buttons
        // do.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        TextView btnClose = dialog.findViewById(R.id.btnClose);
        TextView btnSaveToPhone = dialog.findViewById(R.id.btnSaveToPhone);
        TextView btnSaveToClickFree = dialog.findViewById(R.id.btnSaveToClickFree);
        btnSaveToClickFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sending is attempted only when MainActivityPresenter.verifyConnection returns
                // true; otherwise nothing is sent.
                if(MainActivityPresenter.verifyConnection())
                {
                    // Each picture selected in the grid is passed on. A failure on one file is
                    // caught, so the remaining files are still handed to MainActivityPresenter.
                    for(JSONObject image : imageList.values())
                    {
                        try {

                            MainActivityPresenter.onPhotoTaken(Uri.fromFile(new File(image.getString("image_path"))));

                        }catch (Exception err)
                        {
                            err.printStackTrace();
                        }

                    }

                    imageList = new HashMap<>();
                    // The grid is redrawn with the list this screen shows, the selection emptied.
                    adapter.refreshView(jsonArray, false);
                    dialog.cancel();

                }
                else
                {
                    // The dialog stays open and the selection is kept, so the user can retry once
                    // connected.
                    Toast.makeText(ImagesActivity.this, "Device not connected", Toast.LENGTH_LONG).show();
                }

            }
        });
        btnSaveToPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // createAlbum only shows the name dialog and returns at once; cancelling this
                // dialog afterwards leaves that name dialog on screen, and the saving happens in
                // its Save button.
                createAlbum();
                dialog.cancel();

            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Asks for an album name and adds the selected pictures to the album of that name under
     * "image_albums", creating the album when none matches.
     */
    public void createAlbum()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ImagesActivity.this);
        builder.setTitle(getResources().getString(R.string.folder_name));
        builder.setMessage(getResources().getString(R.string.enter_folder_name));
        final EditText input = new EditText(ImagesActivity.this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton(getResources().getString(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String saved_tabs = sp.getString("image_albums", "");

                JSONArray savedTabs = new JSONArray();
                try {

                    savedTabs = new JSONArray(saved_tabs);
                }
                catch(Exception err){

                    err.printStackTrace();

                }

                boolean isEntryExist = false;

                int indexAt = -1;
                for(int i=0; i<savedTabs.length(); i++)
                {
                    String index = "";
                    try {

                        JSONObject df_obj = savedTabs.getJSONObject(i);
                        index = df_obj.getString("album_name");

                    }catch (Exception err)
                    {
                        err.printStackTrace();

                    }

                    // The typed name is compared ignoring case with each stored album and the last
                    // match wins; an empty name is not rejected.
                    if(index.equalsIgnoreCase(input.getText().toString())){

                        isEntryExist = true;
                        indexAt = i;
                    }

                }
                if(isEntryExist)
                {
                    try {

                        JSONObject jsonObject = savedTabs.getJSONObject(indexAt);
                        // Unlike copyItem, whole entry objects are appended, the format the album
                        // delete and edit code reads back through "image_path". Pictures already
                        // in the album are added again, and this local shadows the field.
                        JSONArray jsonArray = jsonObject.getJSONArray("images");

                        Set<String> keys = imageList.keySet();
                        for(String i : keys)
                        {
                            jsonArray.put(imageList.get(i));
                        }
                        jsonObject.put("images", jsonArray);
                        savedTabs.put(indexAt, jsonObject);

                        sp.edit().putString("image_albums", savedTabs.toString()).commit();

                    }catch (Exception err)
                    {
                        err.printStackTrace();

                    }

                }
                else
                {

                    try {

                        // A new album is appended at the end of the array with the typed name as
                        // it was entered, letter case kept.
                        JSONObject jsonObject = new JSONObject();

                        JSONArray jsonArray = new JSONArray();

                        Set<String> keys = imageList.keySet();
                        for(String i : keys)
                        {
                            jsonArray.put(imageList.get(i));
                        }
                        jsonObject.put("images", jsonArray);
                        jsonObject.put("album_name", input.getText().toString());

                        savedTabs.put(jsonObject);

                        sp.edit().putString("image_albums", savedTabs.toString()).commit();
                    }catch (Exception err)
                    {
                        err.printStackTrace();

                    }

                }

                // These run even if saving failed. jsonArray here is the field, since the locals
                // above ended with their try blocks, so the grid is redrawn with its unchanged
                // list and the saved message is shown either way.
                imageList = new HashMap<>();
                adapter.refreshView(jsonArray, false);
                llAction.setVisibility(View.GONE);


                Toast.makeText(ImagesActivity.this, getResources().getString(R.string.media_file_saved), Toast.LENGTH_SHORT).show();

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * On request code 124 with RESULT_OK, the "images" extra becomes the new "image_path" and
     * "lable" the label of the stored entry whose path equals "old_image", in the scanned list or
     * in the album named by "album_name".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 124 && resultCode == RESULT_OK)
        {
            // The whole handler sits in one try, so a null data intent or a missing extra that
            // gets dereferenced ends it with nothing saved.
            try
            {
                String str_images = data.getStringExtra("images");
                String old_image = data.getStringExtra("old_image");
                String lable = "";
                try {

                    // A missing "lable" extra yields null, which is then stored as the label.
                    lable = data.getStringExtra("lable");
                }
                catch (Exception err)
                {

                }

                Bundle extras = getIntent().getExtras();
                String album_name = "";
                if(extras != null)
                {
                    album_name = extras.getString("album_name", "");
                }

                if(album_name.equalsIgnoreCase(""))
                {
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                    JSONObject jsonobject = new JSONObject();

                    try
                    {

                        String saved_tabs = sp.getString("ScannedFiles", "");
                        jsonobject = new JSONObject(saved_tabs);

                    }
                    catch(Exception err){

                        err.printStackTrace();
                    }

                    JSONArray savedTabs = new JSONArray();

                    try
                    {
                        savedTabs = jsonobject.getJSONArray("scannedImages");
                    }catch(Exception err){

                        err.printStackTrace();
                    }

                    // The entry is matched by its old path ignoring case; the last match wins.
                    int indexAt = -1;
                    for(int i=0; i<savedTabs.length(); i++)
                    {
                        String index = "";
                        try {

                            JSONObject df_obj = savedTabs.getJSONObject(i);
                            index = df_obj.getString("image_path");

                        }catch (Exception err)
                        {
                            err.printStackTrace();

                        }

                        if(old_image.equalsIgnoreCase(index)){

                            indexAt = i;
                        }

                    }

                    // With no match storage is untouched, but the grid is still redrawn from the
                    // stored list.
                    if(indexAt != -1)
                    {
                        try {

                            JSONObject jsonObject = savedTabs.getJSONObject(indexAt);
                            jsonObject.put("image_path", str_images);
                            jsonObject.put("lable", lable);
                            savedTabs.put(indexAt, jsonObject);

                            jsonobject.put("scannedImages", savedTabs);
                            sp.edit().putString("ScannedFiles", jsonobject.toString()).commit();
                        }
                        catch (Exception err)
                        {
                            err.printStackTrace();

                        }

                    }

                    // The field now holds the whole stored scanned list, edited or not, so later
                    // deletes and refreshes use it.
                    jsonArray = savedTabs;
                    adapter.refreshView(savedTabs, false);
                }
                else
                {
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                    String saved_tabs = sp.getString("image_albums", "");

                    JSONArray savedTabs = new JSONArray();
                    try {

                        savedTabs = new JSONArray(saved_tabs);
                    }
                    catch(Exception err){

                        err.printStackTrace();

                    }

                    boolean isEntryExist = false;

                    int indexAt = -1;
                    for(int i=0; i<savedTabs.length(); i++)
                    {
                        String index = "";
                        try {

                            JSONObject df_obj = savedTabs.getJSONObject(i);
                            index = df_obj.getString("album_name");

                        }catch (Exception err)
                        {
                            err.printStackTrace();

                        }

                        if(index.equalsIgnoreCase(album_name)){

                            isEntryExist = true;
                            indexAt = i;
                        }

                    }
                    if(isEntryExist)
                    {
                        // This lookup sits outside the inner try, so a failure here is caught by
                        // the outer one.
                        JSONObject jsonObject = savedTabs.getJSONObject(indexAt);

                        try {

                            // Assigns the field, not a local, so the grid's list becomes this
                            // album's images before the edit is applied to it.
                            jsonArray = jsonObject.getJSONArray("images");
                            int indexAt1 = -1;
                            for(int i=0; i<jsonArray.length(); i++)
                            {
                                String index = "";
                                try {

                                    JSONObject df_obj = jsonArray.getJSONObject(i);
                                    index = df_obj.getString("image_path");

                                }catch (Exception err)
                                {
                                    err.printStackTrace();

                                }

                                if(old_image.equalsIgnoreCase(index)){

                                    indexAt1 = i;
                                }

                            }

                            if(indexAt1 != -1)
                            {
                                try {

                                    JSONObject jsonObject1 = jsonArray.getJSONObject(indexAt1);
                                    jsonObject1.put("image_path", str_images);
                                    jsonObject1.put("lable", lable);
                                    jsonArray.put(indexAt1, jsonObject1);

                                    jsonObject.put("images", jsonArray);
                                    savedTabs.put(indexAt, jsonObject);

                                    sp.edit().putString("image_albums", savedTabs.toString()).commit();
                                }
                                catch (Exception err)
                                {
                                    err.printStackTrace();

                                }

                            }

                            // Redraws with the album's images whether or not an entry matched the
                            // old path.
                            adapter.refreshView(jsonArray, false);

                        }catch (Exception err)
                        {
                            err.printStackTrace();

                        }

                    }
                }


                JSONArray jsonArray = new JSONArray(str_images);
                adapter.refreshView(jsonArray, false);
            }catch (Exception err)
            {
                err.printStackTrace();

            }
        }
        // Checked separately from the RESULT_OK case: when the editor returns
        // ImageEditorActivity.RESULT_DELETED, loadImages rebuilds the list, the count label and
        // the adapter from the sources it reads.
        if(requestCode == 124 && resultCode == ImageEditorActivity.RESULT_DELETED)
        {
            loadImages();
        }
    }

}
