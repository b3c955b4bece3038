/*
 * Runs the settings tab of the memory screen. Its rows open the drive overview, help, about, log
 * export and language screens, and one row restores every jpg, jpeg, png and mp4 file from the USB
 * drive into the phone's shared media. A restore starts in loadData, which walks the drive on a
 * worker thread, sorts files by extension and queues the images and videos in selectedList by
 * path. It then returns to the UI thread, which resets the counters and calls copyToPhone.
 * copyToPhone copies one file at a time through CopyTask, whose onPostExecute calls copyToPhone
 * again, so index, copyList, failed, isCopyStarted and dialog are shared state across that whole
 * chain.
 */
package com.norvonia.clickfree.memory.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.norvonia.clickfree.AboutActivity;
import com.norvonia.clickfree.ContentType;
import com.norvonia.clickfree.LanguageActivity;
import com.norvonia.clickfree.R;
import com.norvonia.clickfree.SplashActivity;
import com.norvonia.clickfree.image_crop.ImageUtil;
import com.norvonia.clickfree.memory.DriveOverViewActivity;
import com.norvonia.clickfree.memory.HelpMemoryActivity;
import com.norvonia.clickfree.memory.MemoryActivityPresenter;
import com.norvonia.clickfree.memory.MemoryMainActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.jahnen.libaums.core.fs.UsbFile;
import me.jahnen.libaums.core.fs.UsbFileInputStream;

import timber.log.Timber;

public class SettingsTabFragment extends Fragment {

    /**
     * Host activity, set in onCreateView; the restore chain, the dialog and the media store calls
     * all go through it.
     */
    MemoryMainActivity activity;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    LinearLayout llDriveOverview;
    LinearLayout llDriveRestore;
    LinearLayout llHelp;
    LinearLayout llAbout;
    LinearLayout llExportLog;
    LinearLayout llLanguage;

    View rootView;
    /**
     * Per-category lists that loadData rebuilds on each restore; only image and video files are
     * also queued in selectedList for copying.
     */
    List<UsbFile> filesImage = new ArrayList<>();
    List<UsbFile> filesVideo = new ArrayList<>();
    List<UsbFile> filesMusic = new ArrayList<>();
    List<UsbFile> filesContact = new ArrayList<>();
    List<UsbFile> filesOther = new ArrayList<>();
    /**
     * Files waiting to be copied, keyed by absolute path; copyToPhone drains it into copyList and
     * then replaces it with an empty map.
     */
    public HashMap<String, UsbFile> selectedList = new HashMap<>();
    ProgressDialog dialog;

    /**
     * One-based position in copyList of the next file to copy. copyToPhone reads
     * copyList.get(index - 1) and then increments it, and each restore's start and end set it back
     * to 1.
     */
    int index = 1;
    ArrayList<UsbFile> copyList = new ArrayList<>();
    /**
     * Set when the first copy of a chain starts; together with index running past the end of
     * copyList it selects the finishing branch of copyToPhone.
     */
    boolean isCopyStarted = false;
    /** Files of the current restore that failed; its closing message tells them. */
    int failed = 0;


    /**
     * Stores both strings in the arguments bundle, which onCreate reads back into mParam1 and
     * mParam2.
     */
    public static SettingsTabFragment newInstance(String param1, String param2) {
        SettingsTabFragment fragment = new SettingsTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SettingsTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_fifth, container, false);
        // The cast requires the host to be MemoryMainActivity.
        activity = (MemoryMainActivity) getActivity();

        iniView();
        return rootView;
    }


    /**
     * Looks up the six rows in rootView and wires their clicks, so it must run after the layout is
     * inflated.
     */
    public void iniView() {

        llDriveOverview = rootView.findViewById(R.id.llDriveOverview);
        llHelp = rootView.findViewById(R.id.llHelp);
        llAbout = rootView.findViewById(R.id.llAbout);
        llExportLog = rootView.findViewById(R.id.llExportLog);
        llDriveRestore = rootView.findViewById(R.id.llDriveRestore);
        llLanguage = rootView.findViewById(R.id.llLanguage);

        llDriveRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the drive check fails the click does nothing here, so no restore starts
                // without a connected drive.
                if (MemoryActivityPresenter.verifyConnection()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(false);
                    builder.setMessage(getResources().getString(R.string.restore_all))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.button_yes), (dialog, id) -> {
                                dialog.dismiss();
                                // The restore only begins once the user confirms; No just closes
                                // the dialog.
                                loadData();
                            })
                            .setNegativeButton(getResources().getString(R.string.button_no), (dialog, id) -> {
                                dialog.cancel();
                            });
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            }
        });

        llDriveOverview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemoryActivityPresenter.verifyConnection()) {
                    Intent intent = new Intent(getActivity(), DriveOverViewActivity.class);
                    startActivity(intent);
                }

            }
        });

        llHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HelpMemoryActivity.class);
                // Started through the host activity, so the result goes to the activity rather
                // than to this fragment's onActivityResult.
                getActivity().startActivityForResult(intent, 200);
            }
        });

        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
            }
        });

        llExportLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtil.openIntentForLogs(getActivity());
            }
        });

        llLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LanguageActivity.class);
                // Started from the fragment with 1234 so that this fragment's onActivityResult
                // receives the result.
                startActivityForResult(intent, 1234);
            }
        });


    }


    /**
     * Only a successful return from the language screen (1234 with RESULT_OK) restarts the app at
     * SplashActivity and finishes the host; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 1234) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // Restart the app so the new language is applied
                startActivity(new Intent(getActivity(), SplashActivity.class));
                getActivity().finish();
            }
        }
    }


    /**
     * Clears the category lists on the caller's thread, then walks the drive on a new thread and
     * hands the copy back to the UI thread.
     */
    public void loadData() {

        filesImage = new ArrayList<>();
        filesVideo = new ArrayList<>();
        filesMusic = new ArrayList<>();
        filesContact = new ArrayList<>();
        filesOther = new ArrayList<>();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<UsbFile> files = new ArrayList<>();
                List<UsbFile> dataLoad = MemoryMainActivity.getDataLoad();

                // Directories from the drive's top level are expanded recursively through
                // getFiles. Plain files are added whether or not their path contains the contacts
                // folder name.
                for (int i = 0; i < dataLoad.size(); i++) {
                    UsbFile usbFile = dataLoad.get(i);
                    if (usbFile.isDirectory()) {
                        files.addAll(getFiles(usbFile));
                    } else {
                        if (usbFile.getAbsolutePath().contains(ContentType.CONTACTS.dirName))
                            files.add(usbFile);
                        else
                            files.add(usbFile);
                    }
                }

                // Sorts each file by its extension, case-insensitively. For example, "Photo.JPG"
                // gives "JPG", so it is counted as an image and queued, while "song.mp3" lands in
                // filesMusic and is not restored.
                for (int i = 0; i < files.size(); i++) {
                    UsbFile file = files.get(i);

                    // The extension is everything after the last dot: "clip.v2.mp4" gives "mp4".
                    // A name with no dot is compared whole.
                    String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);

                    if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg")) {
                        filesImage.add(file);
                        // selectedList is keyed by the file's path, so files with the same name in
                        // different folders are all restored.
                        selectedList.put(file.getAbsolutePath(), file);
                    } else if (extension.equalsIgnoreCase("mp4")) {
                        filesVideo.add(file);
                        selectedList.put(file.getAbsolutePath(), file);
                    } else if (extension.equalsIgnoreCase("mp3")) {
                        filesMusic.add(file);
                    } else if (extension.equalsIgnoreCase("vcf")) {
                        filesContact.add(file);
                    } else {
                        filesOther.add(file);
                    }
                }

                // copyToPhone shows a dialog and starts an AsyncTask, so it is run on the UI
                // thread. copyList, index and failed are reset first so the counts and the closing
                // message cover only this restore.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        copyList = new ArrayList<>();
                        index = 1;
                        failed = 0;
                        copyToPhone();

                    }
                });

            }
        });
        thread.start();
    }


    /**
     * Depth-first walk that returns every non-directory file below parent. When listing a folder
     * throws, the error is printed and the files gathered so far at that level are returned, so
     * the restore goes on with what was found.
     */
    public List<UsbFile> getFiles(UsbFile parent) {

        List<UsbFile> result = new ArrayList<>();
        try {
            List<UsbFile> files = Arrays.asList(parent.listFiles());
            for (int j = 0; j < files.size(); j++) {
                UsbFile usbFile = files.get(j);
                if (usbFile.isDirectory()) {
                    result.addAll(getFiles(usbFile));
                } else {
                    if (usbFile.getAbsolutePath().contains(ContentType.CONTACTS.dirName))
                        result.add(usbFile);
                    else
                        result.add(usbFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Advances the restore by one file; it is called once by loadData and then once from each
     * finished CopyTask. With three queued files the calls copy items 0, 1 and 2 as index goes 1,
     * 2, 3, 4. The fourth call sees size 3 < index 4 with the copy started, so it closes the
     * dialog and shows the result. With nothing queued, neither branch runs and no dialog or
     * message appears.
     */
    public void copyToPhone() {

        if (selectedList.size() != 0) {
            for (Map.Entry<String, UsbFile> row : selectedList.entrySet()) {
                String key = row.getKey();
                UsbFile file = row.getValue();
                copyList.add(file);
            }
        }

        // Emptied so that later calls in the chain do not append the same files to copyList again.
        selectedList = new HashMap<>();

        // Finishing branch: index has passed the last file, so every copy has reported back and
        // the success or failure count can be shown.
        if (copyList.size() != 0 && copyList.size() < index && isCopyStarted) {
            dialog.dismiss();
            copyList = new ArrayList<>();
            index = 1;
            Toast.makeText(activity, failed == 0 ? activity.getResources().getString(R.string.file_saved)
                    : activity.getResources().getString(R.string.files_not_saved, failed), Toast.LENGTH_SHORT).show();

        } else if (copyList.size() != 0) {

            isCopyStarted = true;
            UsbFile from = null;

            // An index past the end is caught here and leaves from null, which ends the restore
            // through the else branch below.
            try {
                from = copyList.get(index - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (from != null) {
                CopyTaskParam param = new CopyTaskParam();
                param.from = from;
                // One dialog is created per fragment and reused by later restores. Only the "n out
                // of total" message is refreshed. The chain uses the activity it started with, as
                // getActivity() is null once the screen is re-created.
                if (dialog == null) {
                    dialog = new ProgressDialog(activity);
                    dialog.setTitle(R.string.copying_file);
                    dialog.setMessage(activity.getResources().getString(R.string.copying_file_process) + " " + index + " " + activity.getResources().getString(R.string.out_of) + " " + copyList.size());
                    dialog.setIndeterminate(false);
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (!dialog.isShowing()) {
                    dialog.show();
                    dialog.setMessage(activity.getResources().getString(R.string.copying_file_process) + " " + index + " " + activity.getResources().getString(R.string.out_of) + " " + copyList.size());
                } else {
                    dialog.setMessage(activity.getResources().getString(R.string.copying_file_process) + " " + index + " " + activity.getResources().getString(R.string.out_of) + " " + copyList.size());
                }

                // The cache copy is named after the file alone. Files with the same name from
                // different folders reuse one cache file, which works because the next copy starts
                // only after the previous one has been published.
                param.to = new File(activity.getCacheDir(), from.getName());
                // true selects the restore path, so doInBackground also publishes the file to the
                // media store.
                CopyTask task = new CopyTask(true);
                task.execute(param);

                // Incremented right after the task is queued, not when it finishes, so the next
                // call shows and copies the following file.
                index++;
            } else {
                dialog.dismiss();
                copyList = new ArrayList<>();
                index = 1;
                Toast.makeText(activity, failed == 0 ? activity.getResources().getString(R.string.file_saved)
                        : activity.getResources().getString(R.string.files_not_saved, failed), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * One copy job: the source on the USB drive and its destination in the app cache.
     */
    private static class CopyTaskParam {
        UsbFile from;
        File to;
    }

    /**
     * Copies one USB file into the cache. With isCopyToPhone set it then publishes the file to the
     * media store and continues the restore chain; otherwise it opens the cached file in a viewer
     * app.
     */
    private class CopyTask extends AsyncTask<CopyTaskParam, Integer, Boolean> {
        private CopyTaskParam param;
        boolean isCopyToPhone;

        public CopyTask(boolean isCopyToPhone) {
            this.isCopyToPhone = isCopyToPhone;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /** Copies the file into the cache, then for a restore into the media store; false when a step fails. */
        @Override
        protected Boolean doInBackground(CopyTaskParam... params) {
            long time = System.currentTimeMillis();
            param = params[0];

            // Both streams are closed, whether or not the copy fails.
            try (OutputStream os = new BufferedOutputStream(new FileOutputStream(param.to));
                 InputStream is = new UsbFileInputStream(param.from)) {

                byte[] bytes = new byte[8 * 1024];

                try {
                    // The read buffer is sized to the USB file system's chunk size, or stays at
                    // 8 KiB when that lookup throws.
                    bytes = new byte[MemoryMainActivity.usbOtgManager.getCurrentFs().getChunkSize()];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int count;
                long total = 0;
                Timber.d("Copy file with length: %s", param.from.getLength());
                // Copies until end of stream and reports the running total. A 10 MiB file reports
                // bytes up to 10485760. A 3 GiB file exceeds Integer.MAX_VALUE, so it reports KiB,
                // up to 3145728, matching the maximum that onProgressUpdate sets.
                while ((count = is.read(bytes)) != -1) {
                    os.write(bytes, 0, count);
                    total += count;
                    int totalInt = (int) total;
                    // Files larger than Integer.MAX_VALUE report progress in KiB
                    if (param.from.getLength() > Integer.MAX_VALUE)
                        totalInt = (int) (total / 1024);
                    publishProgress(totalInt);
                }
            } catch (IOException e) {
                // A read or write failure is logged and the file is not published. onPostExecute
                // still runs, so the chain goes on to the next file.
                Timber.e(e);
                return false;
            }

            Timber.d("copy time: %s", System.currentTimeMillis() - time);
            // For a plain view copy, the cached file is all that is needed.
            if (!isCopyToPhone) return true;

            File file = new File(param.to.getAbsolutePath());
            Uri uri = null;
            // From Android N a content URI from FileProvider is used, which needs the provider
            // registered under that authority; older versions use a file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                uri = FileProvider.getUriForFile(activity, "com.norvonia.clickfree.provider", file);
            else
                uri = Uri.fromFile(file);

            // Images are decoded and re-encoded into the Images collection, here off the UI
            // thread. Every other file, which here means mp4, goes through copyVideo.
            if (file.getAbsolutePath().toLowerCase().endsWith(".jpg") || file.getAbsolutePath().toLowerCase().endsWith(".jpeg")) {

                // decodeFile gives null for an unreadable image, and the save then fails inside
                // its own try and returns false, which is counted as a failed file.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                return saveImageAndInsertIntoMediaStore(activity, file.getAbsolutePath(), bitmap, 100, 100);


            } else if (file.getAbsolutePath().toLowerCase().endsWith(".png")) {

                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                return saveImageAndInsertIntoMediaStore(activity, file.getAbsolutePath(), bitmap, 100, 100);

            } else {
                // The video is read back through the URI built above and written into the Videos
                // collection.
                return copyVideo(uri, file.getAbsolutePath());
            }
        }

        /**
         * Runs on the UI thread. On the restore path a false result adds to failed before
         * copyToPhone moves on, so one bad file does not stop the chain.
         */
        @Override
        protected void onPostExecute(Boolean saved) {
            if (isCopyToPhone) {

                if (!saved) failed++;
                copyToPhone();


            } else {
                // View path: the MIME type comes from the file extension, and from Android N the
                // viewer gets temporary read access to the content URI.
                Intent myIntent = new Intent(Intent.ACTION_VIEW);

                File file = new File(param.to.getAbsolutePath());
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    myIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(activity, "com.norvonia.clickfree.provider", file);
                } else
                    uri = Uri.fromFile(file);

                myIntent.setDataAndType(uri, mimetype);
                try {
                    startActivity(myIntent);
                } catch (ActivityNotFoundException e) {
                    // Shown when no installed app handles that MIME type.
                    Toast.makeText(activity, "Could no find an app for that file!", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // The maximum is recomputed on every update in the same unit as the progress, bytes or
            // KiB, so the bar stays proportional for files of any size.
            int max = (int) param.from.getLength();
            if (param.from.getLength() > Integer.MAX_VALUE)
                max = (int) (param.from.getLength() / 1024);
            dialog.setMax(max);
            dialog.setProgress(values[0]);

        }
    }

    /**
     * Copies a cached video into Movies/ClickFree. RELATIVE_PATH, IS_PENDING and
     * VOLUME_EXTERNAL_PRIMARY exist only from API 29. IS_PENDING=1 keeps the new entry hidden from
     * other apps until it is cleared after the bytes are written. Any failure shows a toast with
     * the exception message, removes the unfinished entry and gives false.
     */
    public boolean copyVideo(Uri downloadedVideoUri, String thumbVideoPath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/" + "ClickFree");
        values.put(MediaStore.Video.Media.TITLE, getShortName(thumbVideoPath));
        values.put(MediaStore.Video.Media.DISPLAY_NAME, getShortName(thumbVideoPath));
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.IS_PENDING, 1);

        ContentResolver resolver = activity.getContentResolver();
        Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Uri uriSavedVideo = null;


        try {
            // Inside the try, so an insert that fails (below API 29) is reported, not a crash.
            uriSavedVideo = resolver.insert(collection, values);

            // Copy file from the cache directory to Movies/ClickFree
            try (ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(uriSavedVideo, "w");
                 FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
                 InputStream in = activity.getContentResolver().openInputStream(downloadedVideoUri)) {
                byte[] buf = new byte[8192];
                int len;
                // Copies in 8 KiB blocks until read returns end of stream.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }

            // Clearing IS_PENDING publishes the finished video so other apps can see it.
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            activity.getContentResolver().update(uriSavedVideo, values, null, null);
            return true;


        } catch (Exception e) {
            if (uriSavedVideo != null) resolver.delete(uriSavedVideo, null, null);
            // Posted to the UI thread because this runs from doInBackground, where a toast cannot
            // be shown directly.
            activity.runOnUiThread(() -> Toast.makeText(activity, "error: " + e.getMessage(), Toast.LENGTH_SHORT).show());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Re-encodes bitmap into the shared Images collection in a format chosen by the path suffix.
     * For "/cache/IMG.JPEG" the lowercased path ends with ".jpeg", so it is saved as JPEG with
     * jpegQuality copied into pngQuality. A ".png" path uses pngQuality, and any other suffix
     * returns false without writing anything. Any exception, including a null bitmap, also gives
     * false.
     */
    public static boolean saveImageAndInsertIntoMediaStore(Context context, String fullDestinationPath, Bitmap bitmap,
                                                           int jpegQuality,
                                                           int pngQuality) {
        Bitmap.CompressFormat compressFormat;
        String mimeType;

        try {
            if (fullDestinationPath.toLowerCase().endsWith(".jpg") || fullDestinationPath.toLowerCase().endsWith(".jpeg")) {
                compressFormat = Bitmap.CompressFormat.JPEG;
                mimeType = "image/jpg";
                pngQuality = jpegQuality;
            } else if (fullDestinationPath.toLowerCase().endsWith(".png")) {
                compressFormat = Bitmap.CompressFormat.PNG;
                mimeType = "image/png";
            } else {
                return false;
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, getShortName(fullDestinationPath));
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            // The media store places the file in shared storage; the cache path the image was
            // copied to would be lost with the cache, and is refused from Android 11 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/ClickFree");

            ContentResolver resolver = context.getContentResolver();

            Uri collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri imageUri = resolver.insert(collectionUri, values);

            OutputStream fos = null;
            // requireNonNull turns a failed insert into an exception, which the catch below
            // reports as false.
            fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));

            // Writes the whole image through the media store stream; the stream is closed only
            // when compress returns.
            bitmap.compress(compressFormat, pngQuality, fos);
            Objects.requireNonNull(fos).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Strips off all but the last part of a path
     */
    public static String getShortName(final String path) {
        String newpath = path;
        if (path.endsWith("/")) {
            newpath = path.substring(0, path.length() - 1);
        }
        int slashpos = newpath.lastIndexOf('/');
        return slashpos == -1 ? newpath : newpath.substring(slashpos + 1);
    }


}
