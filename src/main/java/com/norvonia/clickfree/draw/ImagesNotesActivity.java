/*
 * Shows one image passed in through the intent extras and lets the user give it a label and a
 * date, open it in ImageEditorActivity, and file it into a named album. Albums are kept as one
 * JSON array string under "image_albums" in the default SharedPreferences. Each album is an object
 * with "album_name" and an "images" array, and each image entry holds "date", "image_path" and
 * "lable". The static ImageEditorActivity.isImageEdited flag is shared with the editor. It is
 * cleared on a fresh start, set when the editor returns OK, and read by Done to decide whether a
 * result goes back to the caller. The album dialogs find an image's entry by the original "images"
 * extra and write the current imageUrl, so an edited picture replaces its old entry.
 */
package com.norvonia.clickfree.draw;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norvonia.clickfree.ImageEditorActivity;
import com.norvonia.clickfree.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImagesNotesActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView btnClose, btnDone, imageview, btnCalender, btnLocation, btnMic, btnMagic;
    EditText txtLable;
    String folderName = "";

    /**
     * Starts at the current moment. The date picker opens on its fields and the date listener
     * writes into it, so each later opening shows the last day picked.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Holds the original "images" extra at first and is replaced by the editor's "imageurl"
     * result. This is the path written into album entries and returned by Done.
     */
    String imageUrl = "";
    /**
     * Stays empty until the user picks a day. While it is empty, each album save stamps the entry
     * with today's date instead.
     */
    String selectedDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The edited flag tells of edits made from this screen, so a new screen starts without one.
        if (savedInstanceState == null) ImageEditorActivity.isImageEdited = false;
        setContentView(R.layout.activity_image_notes);
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both extras default to an empty string, so a missing key leaves the fields empty
            // rather than null.
            imageUrl = bundle.getString("images", "");
            folderName = bundle.getString("foldername", "");

            String lable = "";
            try {
                lable = bundle.getString("lable", "");
            } catch (Exception e) {

            }
            txtLable.setText(lable);
            try {
                // Glide loads the path or URL into the preview asynchronously, and a failure here
                // only logs.
                Glide.with(ImagesNotesActivity.this).load(imageUrl).into(imageview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * DatePicker reports a zero-based month, the same scale as Calendar.MONTH, so the three values
     * go into myCalendar unchanged before the label string is rebuilt.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    /**
     * Only refreshes selectedDate and touches no view. MMM gives a three-letter month
     * abbreviation, dd a two-digit day and yyyy a four-digit year. Locale.US keeps the month in
     * English whatever the device language is.
     */
    private void updateLabel() {
        String myFormat = "MMM dd yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        selectedDate = sdf.format(myCalendar.getTime());

    }

    /**
     * Each button uses this activity as its listener, so onClick tells the buttons apart by
     * comparing view references.
     */
    private void initView() {
        btnClose = findViewById(R.id.btnClose);
        btnDone = findViewById(R.id.btnDone);
        imageview = findViewById(R.id.imageview);
        btnCalender = findViewById(R.id.btnCalender);
        btnLocation = findViewById(R.id.btnLocation);
        btnMic = findViewById(R.id.btnMic);
        btnMagic = findViewById(R.id.btnMagic);
        txtLable = findViewById(R.id.txtLable);

        btnClose.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        btnCalender.setOnClickListener(this);
        btnLocation.setOnClickListener(this);
        btnMic.setOnClickListener(this);
        btnMagic.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branches compare object identity against the fields bound in initView. A click from
        // any other view does nothing.
        if (v == btnClose) {
            finish();
        } else if (v == btnDone) {


            // A result goes back only after the editor has reported a saved edit. If the flag is
            // not set, the screen just closes without calling setResult, so the caller sees the
            // default cancelled result. A label or date typed here then reaches storage only
            // through the album dialogs.
            if (ImageEditorActivity.isImageEdited){
                // Clearing the static flag before finishing keeps it from carrying over into the
                // next screen that reads it.
                ImageEditorActivity.isImageEdited = false;
                try {
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        // The untouched extra is returned as "old_image" beside the possibly new
                        // path under "images". Both paths travel back together with the current
                        // label and date.
                        String oldimageUrl = bundle.getString("images", "");
                        Intent intent = new Intent();
                        intent.putExtra("images", imageUrl);
                        intent.putExtra("old_image", oldimageUrl);
                        intent.putExtra("lable", txtLable.getText().toString());
                        intent.putExtra("date", selectedDate);
                        // setResult is reached only when extras exist. Without extras, the screen
                        // finishes with no result set.
                        setResult(RESULT_OK, intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }else {
                ImageEditorActivity.isImageEdited = false;
                finish();

            }

        } else if (v == btnCalender) {
            // The dialog's initial year, month and day come from myCalendar. On first use that is
            // today.
            new DatePickerDialog(ImagesNotesActivity.this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == btnLocation) {
            selectFolderDialog();
        } else if (v == btnMic) {

        } else if (v == btnMagic) {
            // Sends the current imageUrl, which may already be an edited path, under request code
            // 197. onActivityResult matches on that code.
            Intent intent = new Intent(ImagesNotesActivity.this, ImageEditorActivity.class);
            intent.putExtra("images", imageUrl);
            startActivityForResult(intent,197);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // OK from the editor marks the image as edited so that Done returns a result. It then
        // swaps in the new path and reloads the preview.
        if (resultCode == RESULT_OK && requestCode == 197) {
            ImageEditorActivity.isImageEdited = true;
            imageUrl = data.getStringExtra("imageurl");
            try {
                Glide.with(ImagesNotesActivity.this).load(imageUrl).into(imageview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == ImageEditorActivity.RESULT_DELETED && requestCode == 197) {
            // The picture is gone: the caller reloads its list.
            setResult(resultCode);
            // Finishing right after passing RESULT_DELETED upward means this screen never shows a
            // picture that no longer exists.
            finish();
        }
    }

    /**
     * Builds a bottom sheet with four actions: pick an existing album (copyItem), create an album
     * (createAlbum), save to phone, or close. Each action dismisses the sheet after it runs.
     */
    public void selectFolderDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(ImagesNotesActivity.this);
        View sheetView = getLayoutInflater().inflate(R.layout.select_folder_dialog, null);
        final TextView btnClose = sheetView.findViewById(R.id.btnClose);
        final TextView btnCreatefolder = sheetView.findViewById(R.id.btnCreatefolder);
        TextView btnSelect = sheetView.findViewById(R.id.btnSelect);
        final TextView btnSaveToPhone = sheetView.findViewById(R.id.btnSaveToPhone);


        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyItem();
                dialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnCreatefolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createAlbum();
                dialog.dismiss();
            }
        });

        btnSaveToPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Runs the same Done branch of onClick, so the activity finishes. It sends a
                    // result only if the image was edited.
                    btnDone.performClick();
                }catch (Exception e){

                }

                dialog.dismiss();
            }
        });


        dialog.setCancelable(true);
        dialog.setContentView(sheetView);
        dialog.show();
    }


    /**
     * Asks for an album name, then on Save loads the stored array and looks for that name ignoring
     * case. If the album exists, the image's entry in it is replaced or appended. Otherwise a new
     * album with this single entry is added. Both branches write the whole array back.
     */
    public void createAlbum() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ImagesNotesActivity.this);
        builder.setTitle(getResources().getString(R.string.folder_name));
        builder.setMessage(getResources().getString(R.string.enter_folder_name));
        final EditText input = new EditText(ImagesNotesActivity.this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(params);
        builder.setView(input);

        builder.setPositiveButton(getResources().getString(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The albums are re-read when Save is pressed, not when the dialog opens, so
                // writes made in the meantime are kept.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                JSONArray albume_array = new JSONArray();

                try {
                    String images = preferences.getString("image_albums", "");
                    // A missing key yields an empty string, which JSONArray cannot parse. The
                    // exception is caught and the empty array stays, so the first save starts a
                    // fresh album list.
                    albume_array = new JSONArray(images);
                } catch (Exception ec) {
                    ec.printStackTrace();
                }

                boolean isExixst = false;
                int indxxx = -1;
                // The loop does not break, so with duplicate names the last match wins. For
                // example, with stored names "Trip" then "trip" and input "TRIP", indxxx ends at
                // 1.
                for (int dd = 0; dd < albume_array.length(); dd++) {

                    String foldername = "";
                    try {
                        foldername = albume_array.getJSONObject(dd).getString("album_name");
                    } catch (Exception ce) {
                        ce.printStackTrace();
                    }

                    if (foldername.equalsIgnoreCase(input.getText().toString())) {
                        isExixst = true;
                        indxxx = dd;
                    }
                }

                if (isExixst) {
                    try {
                        JSONObject obj = albume_array.getJSONObject(indxxx);
                        JSONArray imagesArray = obj.getJSONArray("images");
                        // The lookup uses the original "images" extra, not imageUrl. An entry
                        // saved before editing is found under its old path and rewritten with the
                        // new one.
                        Bundle bundle = getIntent().getExtras();
                        if (bundle != null) {
                            String fileUrl = bundle.getString("images", "");
                            int index = -1;
                            for (int v = 0; v < imagesArray.length(); v++) {
                                if (imagesArray.getJSONObject(v).getString("image_path").equalsIgnoreCase(fileUrl)) {
                                    index = v;
                                }
                            }
                            // Removing then appending moves an existing entry to the end of the
                            // album. The not-found branch simply appends.
                            if (index != -1) {
                                imagesArray.remove(index);

                                JSONObject f_obj = new JSONObject();
                                // Unlike updateLabel, this formatter takes the default locale, so
                                // the month abbreviation follows the device language.
                                if (selectedDate.equalsIgnoreCase("")){
                                    String myFormat = "MMM dd yyyy";
                                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                                    String selectedDate_logic = sdf.format(new Date());
                                    f_obj.put("date",selectedDate_logic);
                                }else {
                                    f_obj.put("date",selectedDate);
                                }
                                f_obj.put("image_path",imageUrl);
                                f_obj.put("lable",txtLable.getText().toString());

                                imagesArray.put(f_obj);
                            } else {
                                JSONObject f_obj = new JSONObject();
                                if (selectedDate.equalsIgnoreCase("")){
                                    String myFormat = "MMM dd yyyy";
                                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                                    String selectedDate_logic = sdf.format(new Date());
                                    f_obj.put("date",selectedDate_logic);
                                }else {
                                    f_obj.put("date",selectedDate);
                                }
                                f_obj.put("image_path",imageUrl);
                                f_obj.put("lable",txtLable.getText().toString());
                                imagesArray.put(f_obj);
                            }
                        }

                        // getJSONArray hands back the array held inside obj, so these two puts
                        // store the same objects again at the same index. They change nothing
                        // beyond the edits already made.
                        obj.put("images", imagesArray);
                        albume_array.put(indxxx, obj);
                        // commit writes synchronously on the UI thread and returns before the
                        // toast is shown.
                        preferences.edit().putString("image_albums", albume_array.toString()).commit();
                    } catch (Exception ce) {
                        ce.printStackTrace();
                    }
                } else {
                    try {
                        // The new album starts with a one-element images array holding the current
                        // path, label and date. The typed name is stored as entered.
                        JSONObject jsonObject = new JSONObject();
                        JSONArray imagechilde = new JSONArray();
                        JSONObject f_obj = new JSONObject();
                        if (selectedDate.equalsIgnoreCase("")){
                            String myFormat = "MMM dd yyyy";
                            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                            String selectedDate_logic = sdf.format(new Date());
                            f_obj.put("date",selectedDate_logic);
                        }else {
                            f_obj.put("date",selectedDate);
                        }
                        f_obj.put("image_path",imageUrl);
                        f_obj.put("lable",txtLable.getText().toString());
                        imagechilde.put( f_obj);
                        jsonObject.put("images", imagechilde);
                        jsonObject.put("album_name", input.getText().toString());
                        albume_array.put(jsonObject);
                        preferences.edit().putString("image_albums", albume_array.toString()).commit();
                    } catch (Exception ecc) {
                        ecc.printStackTrace();
                    }
                }
                Toast.makeText(ImagesNotesActivity.this, getResources().getString(R.string.media_file_saved), Toast.LENGTH_SHORT).show();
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
     * Lists the stored album names in a single-choice dialog. Tapping a name opens a confirm
     * dialog, and its OK repeats createAlbum's find-and-write for that name. Nothing is written if
     * the name no longer matches any album.
     */
    public void copyItem() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(ImagesNotesActivity.this);
        builder2.setIcon(R.mipmap.ic_launcher);
        builder2.setTitle(getResources().getString(R.string.select_folder_copy_image));
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ImagesNotesActivity.this, android.R.layout.select_dialog_singlechoice);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String images = preferences.getString("image_albums", "");
        Log.e("images_data", images);
        JSONArray albume_array = new JSONArray();
        try {
            albume_array = new JSONArray(images);

        } catch (Exception mm) {
            mm.printStackTrace();
        }

        // If getJSONObject fails, object stays null. The getString below then throws, and the
        // second catch skips that album, so unreadable entries never reach the list.
        for (int v = 0; v < albume_array.length(); v++) {
            JSONObject object = null;

            try {
                object = albume_array.getJSONObject(v);
            } catch (Exception cl) {
                cl.printStackTrace();
            }
            try {
                String album_name = object.getString("album_name");
                arrayAdapter.add(album_name);
            } catch (Exception ec) {
                ec.printStackTrace();
            }
        }
        builder2.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });


        // The adapter position maps to a name, not to an array index. Skipped entries shift
        // positions, so the inner handler matches by name against a fresh read.
        builder2.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                String strName = arrayAdapter.getItem(which);

                AlertDialog.Builder builderInner = new AlertDialog.Builder(ImagesNotesActivity.this);
                builderInner.setMessage(strName);
                builderInner.setTitle(getResources().getString(R.string.copy_folder));
                builderInner.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Preferences are read again at confirm time, so the write builds on the
                        // latest stored array rather than the one listed earlier.
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                        String images = preferences.getString("image_albums", "");
                        Log.e("images_data", images);
                        JSONArray albume_array = new JSONArray();
                        try {
                            albume_array = new JSONArray(images);
                        } catch (Exception ec) {
                            ec.printStackTrace();
                        }
                        boolean isExixst = false;
                        int indxxx = -1;
                        for (int dd = 0; dd < albume_array.length(); dd++) {

                            String foldername = "";
                            try {
                                foldername = albume_array.getJSONObject(dd).getString("album_name");
                            } catch (Exception ce) {
                                ce.printStackTrace();
                            }

                            // Matching ignores case and keeps the last match, as in createAlbum.
                            if (foldername.equalsIgnoreCase(strName)) {
                                isExixst = true;
                                indxxx = dd;
                            }
                        }

                        // When no album matches, nothing is written and no message appears. Unlike
                        // createAlbum, this path shows no toast after a successful write either.
                        if (isExixst) {
                            try {
                                JSONObject obj = albume_array.getJSONObject(indxxx);
                                JSONArray imagesArray = obj.getJSONArray("images");


                                // This repeats createAlbum's logic: the original extra locates the
                                // old entry, which is removed and re-added at the end with the
                                // current path, label and date, or appended when it is absent.
                                Bundle bundle = getIntent().getExtras();
                                if (bundle != null) {
                                    String fileUrl = bundle.getString("images", "");
                                    int index = -1;
                                    for (int v = 0; v < imagesArray.length(); v++) {
                                        if (imagesArray.getJSONObject(v).getString("image_path").equalsIgnoreCase(fileUrl)) {
                                            index = v;
                                        }
                                    }
                                    if (index != -1) {
                                        imagesArray.remove(index);

                                        JSONObject f_obj = new JSONObject();
                                        if (selectedDate.equalsIgnoreCase("")){
                                            String myFormat = "MMM dd yyyy";
                                            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                                            String selectedDate_logic = sdf.format(new Date());
                                            f_obj.put("date",selectedDate_logic);
                                        }else {
                                            f_obj.put("date",selectedDate);
                                        }
                                        f_obj.put("image_path",imageUrl);
                                        f_obj.put("lable",txtLable.getText().toString());

                                        imagesArray.put(f_obj);
                                    } else {

                                        JSONObject f_obj = new JSONObject();
                                        if (selectedDate.equalsIgnoreCase("")){
                                            String myFormat = "MMM dd yyyy";
                                            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                                            String selectedDate_logic = sdf.format(new Date());
                                            f_obj.put("date",selectedDate_logic);
                                        }else {
                                            f_obj.put("date",selectedDate);
                                        }
                                        f_obj.put("image_path",imageUrl);
                                        f_obj.put("lable",txtLable.getText().toString());
                                        imagesArray.put(f_obj);

                                    }
                                }

                                obj.put("images", imagesArray);
                                albume_array.put(indxxx, obj);
                                // The whole array replaces the stored string in a single
                                // synchronous commit.
                                preferences.edit().putString("image_albums", albume_array.toString()).commit();
                            } catch (Exception ce) {
                                ce.printStackTrace();
                            }

                        }
                    }
                });
                builderInner.show();
            }
        });
        builder2.show();
    }
}
