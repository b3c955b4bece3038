/*
 * Static helpers here convert bitmaps to JPEG bytes or Base64, rotate bitmaps, and keep the app's
 * records as JSON strings in the default SharedPreferences under the keys "images_data",
 * "pdf_data", "ScannedFiles" and "image_albums". Each save method reads the stored string and
 * parses it, falling back to an empty array or object when the key is missing or unparsable. It
 * then appends or updates an entry and writes the whole string back with a synchronous commit.
 * getScannedFile and getAlbumList parse the same keys for readers, and formatAllData blanks two of
 * them. The remaining methods dump logcat into a cache file and open an email chooser, using
 * getStringFromFile, getAppName and getAppVersionName to build the message.
 */
package com.norvonia.clickfree.image_crop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.norvonia.clickfree.App;
import com.norvonia.clickfree.model.StoreImageDocumentModel;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageUtil {

    /**
     * Compresses at JPEG quality 100 into an in-memory buffer and returns its bytes. JPEG has no
     * alpha channel, so any transparency in the bitmap is lost.
     */
    private static byte[] bitmapToBytes(final Bitmap bitmap) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Base64.DEFAULT wraps the output into lines of at most 76 characters, so the result contains
     * newline characters.
     */
    public static String bitmapToBase64(final Bitmap bitmap) {

        return Base64.encodeToString(bitmapToBytes(bitmap), Base64.DEFAULT);
    }

    /**
     * Decodes the whole array. BitmapFactory returns null when the bytes are not a decodable
     * image, and a null array throws NullPointerException at bitmap.length.
     */
    public static Bitmap toBitmap(final byte[] bitmap) {
        return BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
    }


    /**
     * Static list that lives as long as the process and is shared by every caller of ImageUtil.
     */
    public static ArrayList<StoreImageDocumentModel> IMAGE_CAPTURE_LIST = new ArrayList<>();

    /**
     * postRotate turns about the origin, and createBitmap then sizes the output to the rotated
     * bounds: at 90 degrees a 400x300 bitmap comes back as 300x400. The filter flag smooths angles
     * that are not multiples of 90. Any Exception returns the input bitmap unrotated.
     */
    public static Bitmap rotate(final Bitmap in, int angle) {
        try {
            final Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            return Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return in;
        }
    }

    /**
     * "images_data" holds an array of folder objects {folderName, isClickFree, images, pdf}. An
     * empty foldername always appends a new "unnamed" entry, so two such calls give two entries. A
     * non-empty name replaces images and pdf on the matching entry and leaves its isClickFree as
     * stored, or appends a new entry when no name matches. A null foldername throws
     * NullPointerException to the caller.
     */
    public static void setDataImageSave(Context mContext, JSONArray data, JSONArray pdfData, boolean isClickFree, String foldername) {


        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        String data1 = "";
        JSONArray mainArray = new JSONArray();

        // A missing key yields "", which JSONArray rejects, so mainArray stays empty. The same
        // happens for a stored string that is not a JSON array, and the save below then replaces
        // it with the new entry alone.
        try {
            data1 = sharedPref.getString("images_data", "");
            mainArray = new JSONArray(data1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (foldername.equalsIgnoreCase("")) {

            try {
                JSONObject object = new JSONObject();
                object.put("folderName", "unnamed");
                object.put("isClickFree", isClickFree);
                object.put("images", data);
                object.put("pdf", pdfData);
                mainArray.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                editor.putString("images_data", mainArray.toString());
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            try {

                // The loop never breaks, so when several entries share the name the last one wins:
                // for folders [A, B, A] and foldername "A", index ends at 2.
                int index = -1;
                for (int i = 0; i < mainArray.length(); i++) {

                    JSONObject object = mainArray.getJSONObject(i);
                    // getString throws when an entry has no folderName. Control then jumps to the
                    // catch, so no entry is updated or added.
                    String fName = object.getString("folderName");

                    if (fName.contentEquals(foldername)) {
                        index = i;
                    }

                }

                if (index != -1) {
                    JSONObject object = mainArray.getJSONObject(index);
                    object.put("images", data);
                    object.put("pdf", pdfData);
                    mainArray.put(index, object);
                } else {
                    JSONObject object = new JSONObject();
                    object.put("folderName", foldername);
                    object.put("isClickFree", isClickFree);
                    object.put("images", data);
                    object.put("pdf", pdfData);
                    mainArray.put(object);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The write runs even when the block above failed, storing mainArray as it stood at
            // that point.
            try {
                editor.putString("images_data", mainArray.toString());
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both keys become "", which getScannedFile, getAlbumList and the save methods treat as empty.
     * "images_data" and "pdf_data" are not touched.
     */
    public static void formatAllData(Context mContext) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        try {
            sharedPref.edit().putString("ScannedFiles", "").commit();
            sharedPref.edit().putString("image_albums", "").commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * "ScannedFiles" holds one object with two arrays, "scannedPDF" and "scannedImages". isPdf
     * picks the array, and only PDFfilePath or only imageFilePath is stored, together with the
     * current date.
     */
    public static void saveScannedImage(Context mContext, String imageFilePath, String PDFfilePath, boolean isPdf) {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        String data = "";
        JSONObject object = new JSONObject();
        try {
            data = sharedPref.getString("ScannedFiles", "");
            object = new JSONObject(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isPdf) {

            // On the first save of this kind the array is absent and getJSONArray throws, so a new
            // empty array is used.
            JSONArray array = new JSONArray();
            try {
                array = object.getJSONArray("scannedPDF");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                // The date is in the default locale, with an abbreviated month name, a two-digit
                // day and a four-digit year. Entries made on the same day therefore carry
                // identical dates.
                SimpleDateFormat DateFor = new SimpleDateFormat("MMM dd yyyy");
                String stringDate = DateFor.format(new Date());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pdf_path", PDFfilePath);
                jsonObject.put("date", stringDate);

                array.put(jsonObject);
                object.put("scannedPDF", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Commits the whole object, so the other array is written back unchanged.
            editor.putString("ScannedFiles", object.toString()).commit();

        } else {
            JSONArray array = new JSONArray();
            try {
                array = object.getJSONArray("scannedImages");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SimpleDateFormat DateFor = new SimpleDateFormat("MMM dd yyyy");
                String stringDate = DateFor.format(new Date());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("image_path", imageFilePath);
                jsonObject.put("date", stringDate);

                array.put(jsonObject);
                object.put("scannedImages", array);
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("ScannedFiles", object.toString()).commit();
        }

    }

    /**
     * Returns the parsed "image_albums" array, or a new empty array when the value is missing,
     * blank or invalid, so callers never receive null. Edits to the returned array are not stored
     * until a save method writes the key.
     */
    public static JSONArray getAlbumList(Context mContext) {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        String data = "";
        JSONArray array = new JSONArray();
        try {
            data = sharedPref.getString("image_albums", "");
            array = new JSONArray(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;
    }

    /**
     * Appends an album entry {images, album_name, date} without looking for an existing name, so
     * saving "Trip" twice gives two entries. Both isPdf branches store the same fields, so the
     * flag does not change what is saved.
     */
    public static void saveInAlbum(Context mContext, JSONArray imageFilePath, String albumName, boolean isPdf) {


        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        String data = "";
        JSONArray array = new JSONArray();
        try {
            data = sharedPref.getString("image_albums", "");
            array = new JSONArray(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isPdf) {


            try {
                SimpleDateFormat DateFor = new SimpleDateFormat("MMM dd yyyy");
                String stringDate = DateFor.format(new Date());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("images", imageFilePath);
                jsonObject.put("album_name", albumName);
                jsonObject.put("date", stringDate);

                // The put stays inside the try, so a failure while building the entry leaves the
                // array as read. The commit below still rewrites it.
                array.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("image_albums", array.toString()).commit();
        } else {

            try {
                SimpleDateFormat DateFor = new SimpleDateFormat("MMM dd yyyy");
                String stringDate = DateFor.format(new Date());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("images", imageFilePath);
                jsonObject.put("album_name", albumName);
                jsonObject.put("date", stringDate);

                array.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("image_albums", array.toString()).commit();
        }
    }

    /**
     * Parses "ScannedFiles" on every call and returns "scannedPDF" or "scannedImages". If the key
     * or the chosen array is missing, an empty array is returned, never null.
     */
    public static JSONArray getScannedFile(boolean isPDF, Context mContext) {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        String data = "";
        JSONObject object = new JSONObject();
        try {
            data = sharedPref.getString("ScannedFiles", "");
            object = new JSONObject(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isPDF) {

            JSONArray array = new JSONArray();
            try {
                array = object.getJSONArray("scannedPDF");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return array;
        } else {
            JSONArray array = new JSONArray();
            try {
                array = object.getJSONArray("scannedImages");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return array;
        }
    }

    /**
     * Same scheme as setDataImageSave but under "pdf_data", where entries hold only folderName,
     * isClickFree and pdf. An empty folderName always appends an "unnamed" entry, and a matched
     * folder has only its pdf replaced.
     */
    public static void setDataPDFSave(Context mContext, JSONArray data, boolean isClickFree, String folderName) {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPref.edit();
        String data1 = "";
        JSONArray mainArray = new JSONArray();

        try {
            data1 = sharedPref.getString("pdf_data", "");
            mainArray = new JSONArray(data1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (folderName.equalsIgnoreCase("")) {

            try {
                JSONObject object = new JSONObject();
                object.put("folderName", "unnamed");
                object.put("isClickFree", isClickFree);
                object.put("pdf", data);
                mainArray.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                editor.putString("pdf_data", mainArray.toString());
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            try {

                // As in setDataImageSave, no break means the last entry with a matching name is
                // the one updated.
                int index = -1;
                for (int i = 0; i < mainArray.length(); i++) {

                    JSONObject object = mainArray.getJSONObject(i);
                    String fName = object.getString("folderName");

                    if (fName.contentEquals(folderName)) {
                        index = i;
                    }

                }

                if (index != -1) {
                    JSONObject object = mainArray.getJSONObject(index);
                    object.put("pdf", data);
                    mainArray.put(index, object);
                } else {
                    JSONObject object = new JSONObject();
                    object.put("folderName", folderName);
                    object.put("isClickFree", isClickFree);
                    object.put("pdf", data);
                    mainArray.put(object);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                editor.putString("pdf_data", mainArray.toString());
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds a log file in the cache directory, named after App.getDeviceName() with spaces
     * removed. Any old copy is deleted, logcat is dumped into the file, and the file is rewritten
     * with a header of WebView user agent and app version followed by the log. It is then offered
     * through an email chooser. Any Exception that escapes the inner catches ends in an "Error on
     * Log" toast, and no chooser is shown.
     */
    public static void openIntentForLogs(Context mContext) {


        String body = "";
        try {

            File logsFilepath = mContext.getCacheDir();
            File logsFidle = new File(logsFilepath, "logfile_" + (App.getDeviceName().replace(" ", "") + ".txt"));
            if (!logsFilepath.exists()) {
                logsFilepath.mkdirs();
            }
            // Deleting the old file first means the file holds only this dump rather than the end
            // of an earlier one.
            if (logsFidle.exists()) {
                logsFidle.delete();
            }
            try {
                logsFidle.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("LogsFileSelection", "-------------------start1----------------------");
            // -d dumps the current buffer and exits instead of streaming, and -v time prefixes
            // each line with a timestamp.
            String command = "logcat -v time -d -f" + logsFidle.getAbsolutePath();
            try {
                // exec returns as soon as logcat starts, so its end is waited for before the
                // file is read back.
                Runtime.getRuntime().exec(command).waitFor();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("LogsFileSelection", "-------------------start2----------------------");
            try {
                // Adds a short pause after logcat exits and before the file is read. An
                // interruption is only printed.
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("LogsFileSelection", "-------------------start3----------------------");

            String body1 = "";
            try {
                // The user agent only feeds the header. If creating the WebView fails, body1 stays
                // "" and the header reads just "Sent from ".
                body1 = new WebView(mContext).getSettings().getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            body = "Sent from " + body1 + "\n\n";

            // getAppVersionName throws RuntimeException on failure. That is not caught here, so it
            // reaches the outer catch: the toast shows and no email is offered.
            body = body + "Version of App: " + getAppVersionName(mContext) + "\n\n";

            try {
                body = body + getStringFromFile(logsFidle.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Overwrites the raw logcat output with body, so the attachment is the header
                // followed by the log text.
                FileOutputStream myOutWriter = new FileOutputStream(logsFidle);
                OutputStreamWriter out = new OutputStreamWriter(myOutWriter);
                out.append(body);
                out.close();
                myOutWriter.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String packageName = getAppName(mContext);
            Log.e("LogsFileSelection", "-------------------End----------------------");
            mContext.deleteFile("stack.trace");
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a FileProvider declared for the app whose paths cover the
            // cache directory. Otherwise getUriForFile throws IllegalArgumentException, which ends
            // in the toast.
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.norvonia.clickfree.provider", logsFidle);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Log Details");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Attached is " + packageName + " log file!");
            emailIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            emailIntent.setType("vnd.android.cursor.dir/email");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity,
            // such as the application context.
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(Intent.createChooser(emailIntent, "Send logs to support"));


        } catch (Exception e) {
            Log.e("LogsFileSelection", "-------------------Error----------------------");
            Log.e("LogsFileSelection", e.getMessage());
            e.printStackTrace();
            Toast.makeText(mContext, "Error on Log", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the same kind of email chooser as openIntentForLogs, but with a prefilled subject and
     * text and no attachment. Failures, such as having no app to handle the intent, are only
     * printed.
     */
    public static void openIntentForSupport(Context mContext) {

        try {
            mContext.deleteFile("stack.trace");
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Support");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Write here your query");
            emailIntent.setType("vnd.android.cursor.dir/email");
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(Intent.createChooser(emailIntent, "Send logs to support"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up this package's ApplicationInfo and returns its label. It returns "Unknown" when the
     * lookup throws.
     */
    public static String getAppName(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(mContext.getApplicationInfo().packageName, 0);
        } catch (Exception e) {
            ai = null;
            e.printStackTrace();
        }
        return (String) (ai != null ? pm.getApplicationLabel(ai) : "Unknown");
    }

    /**
     * Reads the whole file as text through convertStreamToString. A missing path throws
     * FileNotFoundException to the caller.
     */
    public static String getStringFromFile(String filePath) throws Exception {
        File fl = new File(filePath);
        FileInputStream fin = new FileInputStream(fl);
        String ret = convertStreamToString(fin);
        //Make sure you close all streams.
        fin.close();
        return ret;
    }

    /**
     * Decodes with the platform default charset and adds "\n" after each line read. Line endings
     * come out as "\n", a last line without a newline gains one, and an empty stream gives "". The
     * reader is closed here, which also closes the stream.
     */
    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Returns this package's versionName. Lookup failures are rethrown as an unchecked
     * RuntimeException, so callers that catch only checked exceptions will not stop it.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

}
