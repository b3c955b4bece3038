/*
 * Lists files from a USB storage device, lets the user select some, and then copies them into the
 * phone's shared media or deletes them from the device. Tapping a single file copies it into the
 * cache and opens it in a viewer app. The selection lives in selectedList, keyed by absolute path.
 * Both copy and delete move it into copyList before working through it. A copy run is a chain:
 * copyToPhone starts one CopyTask, and that task's onPostExecute calls copyToPhone again. The
 * shared index and failed fields carry the run's position and its failure count between calls.
 * Deletion runs on its own worker thread and then rebuilds the adapter from Util.SELECTED_FILES.
 */
package com.norvonia.clickfree.memory;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonia.clickfree.R;
import com.norvonia.clickfree.usb.UsbFileAdapterListener;
import com.norvonia.clickfree.util.Util;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.jahnen.libaums.core.fs.UsbFile;
import me.jahnen.libaums.core.fs.UsbFileInputStream;

import timber.log.Timber;

/**
 * Acts as the list adapter's listener, since the adapter is built with this activity passed in.
 * File taps, scroll state and thumbnail requests reach the activity through the overridden
 * callbacks.
 */
public class FileListMemoryActivity extends AppCompatActivity implements UsbFileAdapterListener {

    /**
     * Loads thumbnails and receives the scroll state. It is created in onCreate and released in
     * onDestroy.
     */
    private FileListMemoryPresenter fileListPresenter;
    private RecyclerView listView;
    private TextView title;

    Button btnCopy, btnDelete;

    /**
     * Both media permissions are requested together on Android 13 and above.
     */
    String[] mediaPermission = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };

    /**
     * Request code used by both branches of requestStoragePermission.
     */
    private static final int REQUEST_EXT_STORAGE_WRITE_PERM = 0;

    private UsbMemoryFileRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    ProgressDialog dialog;

    /**
     * Set once a copy run has started a file, so that the end-of-run check in copyToPhone can
     * apply.
     */
    boolean isCopyStarted = false;
    /**
     * 1-based position in copyList of the next file to copy. It is reset to 1 when a run starts
     * and when it ends.
     */
    int index = 1;
    /** Files of the current copy or delete run that failed; the run's closing message tells them. */
    int failed = 0;

    /**
     * Snapshot of the selection for the current copy or delete run.
     */
    ArrayList<UsbFile> copyList = new ArrayList<>();

    /**
     * Keys are absolute paths. The map is replaced by an empty one whenever a run takes its
     * contents.
     */
    public HashMap<String, UsbFile> selectedList = new HashMap<String, UsbFile>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showSnackBar(getString(R.string.loading_files));


        setContentView(R.layout.activity_file_list);

        listView = findViewById(R.id.listview);
        listView = findViewById(R.id.listview);
        title = findViewById(R.id.actionbar_title);

        ImageView back = findViewById(R.id.backarrow);

        btnCopy = findViewById(R.id.btnCopy);
        btnDelete = findViewById(R.id.btnDelete);
        this.fileListPresenter = new FileListMemoryPresenter();
        // An exception from the presenter setup is printed, and onCreate carries on without
        // rethrowing.
        try {
            this.fileListPresenter.initBitmapHandler(this, MemoryMainActivity.activity.currentFs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.linearLayoutManager = new LinearLayoutManager(this);
        this.listView.setLayoutManager(this.linearLayoutManager);
        // The adapter is told true only when scrolling has stopped, and false while the list is
        // being dragged or is settling.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                adapter.setState(newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });

        // Each press starts a fresh run by clearing copyList, index and failed before copyToPhone
        // takes the selection.
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyList = new ArrayList<>();
                index = 1;
                failed = 0;
                copyToPhone();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion only starts after the user confirms with Yes, and it starts with an
                // empty copyList.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(FileListMemoryActivity.this);
                alertDialog.setCancelable(false);

                alertDialog.setMessage(getResources().getString(R.string.delete_file_alert))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.button_yes), (di, i) -> {
                            di.dismiss();
                            copyList = new ArrayList<>();
                            deleteFile();
                        })
                        .setNegativeButton(getResources().getString(R.string.button_no), (di, i) -> {
                            di.cancel();
                        });
                alertDialog.create().show();
            }
        });

        back.setOnClickListener(view -> {
            onBackPressed();
        });

        // The adapter is built on the shared Util.SELECTED_FILES list. It is assigned in the same
        // expression, so the scroll listener registered above can reach it.
        this.listView.setAdapter(adapter = new UsbMemoryFileRecyclerAdapter(this, this, linearLayoutManager, Util.SELECTED_FILES));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        this.fileListPresenter.onDestroyActivity();
        super.onDestroy();
    }

    /**
     * On Android 13 and above, the result is true only when both READ_MEDIA_IMAGES and
     * READ_MEDIA_VIDEO are granted; one of them alone gives false. Below that,
     * READ_EXTERNAL_STORAGE decides.
     */
    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return !(ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_VIDEO)
                    != PackageManager.PERMISSION_GRANTED);
        } else {
            return ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    mediaPermission,
                    REQUEST_EXT_STORAGE_WRITE_PERM);
        } else {
            // Before Android 13, when a rationale is due, a toast explains it before the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, R.string.request_write_storage_perm, Toast.LENGTH_LONG)
                        .show();
            }
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_EXT_STORAGE_WRITE_PERM);
        }
    }

    /**
     * With permission, the file is copied into the cache and CopyTask(false) opens it when done.
     * Without permission, a request is made and nothing is copied on this tap.
     */
    @Override
    public void onFileSelected(final UsbFile file) {

        if (hasStoragePermission()) {
            CopyTaskParam param = new CopyTaskParam();
            param.from = file;
            // The cache file is named only after the USB file's name. FileOutputStream overwrites,
            // so a same-named file from another folder replaces an earlier copy.
            param.to = new File(getCacheDir(), file.getName());

            new CopyTask(false).execute(param);
        } else requestStoragePermission();
    }

    @Override
    public void onDirectorySelected(final UsbFile dir) {

    }

    /**
     * Shows a wait dialog that cannot be cancelled, then deletes the selected files on a worker
     * thread. It returns to the UI thread to dismiss the dialog and rebuild the list. The confirm
     * handler empties copyList before calling it.
     */
    public void deleteFile() {
        dialog = new ProgressDialog((FileListMemoryActivity.this));
        dialog.setTitle(R.string.please_wait);
        dialog.setMessage(getResources().getString(R.string.please_wait_decription));
        dialog.setCancelable(false);
        dialog.show();

        // Deletion runs off the UI thread because USB file operations block. A failure on one file
        // is logged and counted, the file stays listed, and the loop moves on to the next file.
        failed = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The selection is moved into copyList, and selectedList is then replaced by an
                // empty map.
                if (selectedList.size() != 0) {
                    for (Map.Entry<String, UsbFile> entry : selectedList.entrySet()) {
                        String key = entry.getKey();
                        UsbFile value = entry.getValue();
                        copyList.add(value);
                    }
                }
                selectedList = new HashMap<>();
                if (copyList.size() != 0) {
                    for (int i = 0; i < copyList.size(); i++) {
                        UsbFile file = null;
                        try {
                            file = copyList.get(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (file != null) {
                            // A deleted file is removed from the shared Util.SELECTED_FILES list,
                            // so the rebuilt adapter does not list it again.
                            try {
                                file.delete();
                                Util.SELECTED_FILES.remove(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                                failed++;
                            }

                        }
                    }
                }
                // View work must happen on the UI thread. There the dialog is dismissed and the
                // adapter is rebuilt from Util.SELECTED_FILES, which no longer holds the deleted
                // files. The buttons are hidden because nothing is selected any more. For example,
                // with 3 files selected and 1 delete throwing, failed is 1 and files_not_deleted
                // is formatted with 1.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        dialog = null;
                        copyList = new ArrayList<>();
                        listView.setAdapter(adapter = new UsbMemoryFileRecyclerAdapter(FileListMemoryActivity.this, FileListMemoryActivity.this, linearLayoutManager, Util.SELECTED_FILES));
                        btnCopy.setVisibility(View.GONE);
                        btnDelete.setVisibility(View.GONE);
                        Toast.makeText(FileListMemoryActivity.this, failed == 0 ? getResources().getString(R.string.file_deleted)
                                : getResources().getString(R.string.files_not_deleted, failed), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Called once from the copy button and again from each copy task's onPostExecute. Each call
     * starts at most one CopyTask, so files are copied strictly one after another. The first call
     * moves the selection into copyList; later calls find selectedList emptied, so copyList keeps
     * its contents. If nothing was selected, copyList stays empty and the method does nothing.
     */
    public void copyToPhone() {
        if (selectedList.size() != 0) {
            for (Map.Entry<String, UsbFile> entry : selectedList.entrySet()) {
                String key = entry.getKey();
                UsbFile value = entry.getValue();
                copyList.add(value);
            }
        }
        selectedList = new HashMap<>();
        if (copyList.size() != 0) {

            // End of a run, reached when index has moved past the last file. For example, with 3
            // files, tasks start at index 1, 2 and 3. After the third task, index is 4, and 3 < 4
            // ends the run: the state is reset and a toast reports either success or the number of
            // failures.
            if (copyList.size() < index && isCopyStarted) {
                dialog.dismiss();
                copyList = new ArrayList<>();
                index = 1;
                adapter.notifyDataSetChanged();
                btnCopy.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                Toast.makeText(this, failed == 0 ? getResources().getString(R.string.file_saved)
                        : getResources().getString(R.string.files_not_saved, failed), Toast.LENGTH_SHORT).show();
                return;
            }
            isCopyStarted = true;
            UsbFile file = null;
            try {
                // index is 1-based, so the file to copy is at index - 1.
                file = copyList.get(index - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (file != null) {
                CopyTaskParam param = new CopyTaskParam();
                param.from = file;
                // The progress dialog is created for the first file and reused after that. Only
                // its message changes, for example reading 2 out of 3 for the second file of
                // three.
                if (dialog == null) {
                    dialog = new ProgressDialog((FileListMemoryActivity.this));
                    dialog.setTitle(R.string.copying_file);
                    dialog.setMessage(getResources().getString(R.string.copying_file_process) + " " + index + " " + getResources().getString(R.string.out_of) + " " + copyList.size());
                    dialog.setIndeterminate(false);
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    if (!dialog.isShowing()) dialog.show();
                    dialog.setMessage(getResources().getString(R.string.copying_file_process) + " " + index + " " + getResources().getString(R.string.out_of) + " " + copyList.size());
                }

                param.to = new File(getCacheDir(), file.getName());

                // index is advanced right after the task is queued. When the task finishes and
                // calls copyToPhone, that call picks up the next file.
                new CopyTask(true).execute(param);
                index++;
            } else {
                dialog.dismiss();
                copyList = new ArrayList<>();
                index = 1;
                adapter.notifyDataSetChanged();
                btnCopy.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                Toast.makeText(this, failed == 0 ? getResources().getString(R.string.file_saved)
                        : getResources().getString(R.string.files_not_saved, failed), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Pairs the USB source file with its destination file in the app cache.
     */
    private static class CopyTaskParam {
        UsbFile from;
        File to;
    }

    /**
     * isCopyToPhone selects what happens after the cache copy. When true, the file is saved into
     * the gallery and the copy run continues. When false, the cached file is opened in a viewer.
     */
    private class CopyTask extends AsyncTask<CopyTaskParam, Integer, Boolean> {
        private CopyTaskParam param;
        boolean isCopyToPhone = false;

        public CopyTask(boolean isCopyToPhone) {
            this.isCopyToPhone = isCopyToPhone;
        }

        @Override
        protected void onPreExecute() {
        }

        /** Copies the file into the cache, then for a copy to the phone into its gallery; false when a step fails. */
        @Override
        protected Boolean doInBackground(CopyTaskParam... args) {
            // Start time used for the logged copy duration.
            long start = System.currentTimeMillis();
            this.param = args[0];
            // Both streams are closed, whether or not the copy fails.
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(this.param.to));
                 UsbFileInputStream inputStream = new UsbFileInputStream(this.param.from)) {

                byte[] buffer = new byte[8 * 1024];
                try {
                    // Reads use the USB filesystem's chunk size. If that lookup throws, the 8 KiB
                    // buffer is kept.
                    buffer = new byte[MemoryMainActivity.usbOtgManager.getCurrentFs().getChunkSize()];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long transferred = 0;

                Timber.d("Copy file with length: %s", this.param.from.getLength());
                int len;
                // Reads until end of stream. Each chunk is written out and the running total is
                // published as progress.
                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    transferred += len;

                    // Files larger than the int range report progress in kilobytes
                    int progress = (int) transferred;
                    if (this.param.from.getLength() > Integer.MAX_VALUE) {
                        progress = (int) (transferred / 1024);
                    }

                    publishProgress(progress);
                }

            } catch (IOException e) {
                // A file that did not copy whole is not put in the gallery.
                Timber.e(e);
                return false;
            }
            long end = System.currentTimeMillis();
            Timber.d("copy time: %s", end - start);
            // A single-file tap stops here with the file only in the cache. onPostExecute then
            // opens it.
            if (!isCopyToPhone) return true;
            // Images and videos take separate paths, here off the UI thread. Files ending in .jpg,
            // .jpeg or .png are decoded and re-encoded into MediaStore images. Every other file is
            // written as video/mp4 under Movies/ClickFree.
            File file = new File(param.to.getAbsolutePath());
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(FileListMemoryActivity.this, "com.norvonia.clickfree.provider", file);
            } else uri = Uri.fromFile(file);

            // The extension check is case-insensitive. Both quality arguments are 100.
            if (file.getAbsolutePath().toLowerCase().endsWith(".jpg") || file.getAbsolutePath().toLowerCase().endsWith(".jpeg")) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                return saveImageAndInsertIntoMediaStore(FileListMemoryActivity.this, file.getAbsolutePath(), bitmap, 100, 100);
            }     else if (file.getAbsolutePath().toLowerCase().endsWith(".png")) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                return saveImageAndInsertIntoMediaStore(FileListMemoryActivity.this, file.getAbsolutePath(), bitmap, 100, 100);
            } else {
                // Any file that is not a JPEG or PNG is handed to copyVideo.
                return copyVideo(uri, file.getAbsolutePath());
            }
        }


        /**
         * Runs on the UI thread. The maximum is recomputed on every update using the same kilobyte
         * rule as doInBackground. Nothing is shown when no dialog exists.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            int length = (int) this.param.from.getLength();
            if (this.param.from.getLength() > Integer.MAX_VALUE) {
                length = (int) (this.param.from.getLength() / 1024);
            }

            try {
                if (dialog != null) {
                    dialog.setMax(length);
                    dialog.setProgress(values[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPostExecute(Boolean saved) {
            // A file that failed is counted, and copyToPhone is then called to start the next file
            // in the run.
            if (isCopyToPhone) {
                // The count of failed files carries across the chained calls and is reported when
                // the run ends.
                if (!saved) failed++;
                copyToPhone();
            } else {
                // The MIME type comes from the file extension, so for example photo.jpg gives jpg
                // and then image/jpeg.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(param.to.getAbsolutePath());

                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);

                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Android N on, a FileProvider content URI with a read grant lets the
                    // chosen app read the cached file.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(FileListMemoryActivity.this,
                            "com.norvonia.clickfree.provider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, mimeType);

                try {
                    // When no app can open the type, a toast is shown instead of crashing.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FileListMemoryActivity.this, "Could no find an app for that file!",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /** False when the video could not be written; its unfinished entry is then removed. */
    public boolean copyVideo(Uri vidUri, String fileFullPath) {
        ContentValues valuesvideos;

        valuesvideos = new ContentValues();
        // The video is placed under a folder in Movies. IS_PENDING set to 1 keeps the entry hidden
        // from other apps until its data has been written.
        valuesvideos.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/" + "ClickFree");
        valuesvideos.put(MediaStore.MediaColumns.TITLE, getShortName(fileFullPath));
        valuesvideos.put(MediaStore.MediaColumns.DISPLAY_NAME, getShortName(fileFullPath));
        valuesvideos.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        valuesvideos.put(MediaStore.MediaColumns.IS_PENDING, 1);

        ContentResolver resolver = getContentResolver();
        Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);


        Uri uriSavedMedia = null;


        try {
            // Inside the try, so an insert that fails (below Android Q) is reported, not a crash.
            uriSavedMedia = resolver.insert(collection, valuesvideos);

            //FileDescriptor
            try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uriSavedMedia, "w");
                 FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
                 InputStream in = getContentResolver().openInputStream(vidUri)) {
                byte[] buffer = new byte[8 * 1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }

            // The values are cleared so that the update only clears IS_PENDING, which publishes
            // the finished entry.
            valuesvideos.clear();
            valuesvideos.put(MediaStore.MediaColumns.IS_PENDING, 0);
            valuesvideos.put(MediaStore.MediaColumns.IS_PENDING, 0);

            getContentResolver().update(uriSavedMedia, valuesvideos, null, null);
            return true;

        } catch (Exception e) {
            // The half-written entry is deleted. The toast is posted to the UI thread because this
            // method is called from the copy task's background thread.
            if (uriSavedMedia != null) resolver.delete(uriSavedMedia, null, null);
            runOnUiThread(() -> Toast.makeText(this, "error: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Re-encodes the bitmap in the format chosen by the path's extension. It returns false for any
     * other extension and for any exception. That includes a null bitmap from a failed decode,
     * which throws in compress. PNG is lossless, so Bitmap.compress ignores its quality value.
     */
    public static boolean saveImageAndInsertIntoMediaStore(Context context, String fullPath, Bitmap bm, int jpgQuality, int pngQuality) {
        try {
            final Bitmap.CompressFormat format;
            final String mimeType;
            final int quality;
            if(fullPath.toLowerCase().endsWith(".jpg") || fullPath.toLowerCase().endsWith(".jpeg")) {
                format = Bitmap.CompressFormat.JPEG;
                mimeType = "image/jpg";
                quality = jpgQuality;
            }
            else if(fullPath.toLowerCase().endsWith(".png")) {
                format = Bitmap.CompressFormat.PNG;
                mimeType = "image/png";
                quality = pngQuality;
            }
            else
                return false;

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, getShortName(fullPath));
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            // The media store places the file in shared storage; a path in the app's cache would
            // be refused from Android 11 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/ClickFree");

            ContentResolver resolver = context.getContentResolver();
            // A null result from insert becomes an exception through requireNonNull, so the method
            // returns false instead of writing.
            OutputStream stream = resolver.openOutputStream(Objects.requireNonNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)));
            bm.compress(format, quality, stream);
            Objects.requireNonNull(stream).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the last path segment, ignoring one trailing slash. For example, /a/b/c.jpg gives
     * c.jpg, /a/dir/ gives dir, and a name with no slash comes back unchanged.
     */
    public static String getShortName(String fullName) {
        String path = fullName;
        if(path.endsWith("/")) path = path.substring(0, path.length() - 1);
        if(path.lastIndexOf('/') == -1) return path;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public boolean setState(final boolean isIdleState) {
        if (this.fileListPresenter != null) {
            this.fileListPresenter.setScrollState(isIdleState);
            return true;
        }
        return false;
    }

    @Override
    public boolean setLongPress(int pos, final UsbFile data) {
        return false;
    }

    /**
     * Selection toggles on the file's path, so entries of the same name in other folders are
     * chosen apart. The copy and delete buttons are shown only while something is selected.
     */
    public void setSelectedData(int pos, final UsbFile data) {
        if (selectedList.containsKey(data.getAbsolutePath())) selectedList.remove(data.getAbsolutePath());
        else selectedList.put(data.getAbsolutePath(), data);

        if (selectedList.size() != 0) {
            btnCopy.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnCopy.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadBitmap(UsbFile entry, ImageView imageView) {
        if (this.fileListPresenter != null) {
            this.fileListPresenter.loadBitmap(this, entry, imageView);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Shows a long snackbar over the content view, tinted with the accent colour.
     */
    private void showSnackBar(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.colorAccent));
        snackbar.show();
    }

}
