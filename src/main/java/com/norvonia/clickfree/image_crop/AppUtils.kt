/*
 * Loads, saves and catalogues images. getBitmap decodes a content Uri at reduced size.
 * saveBitmapToFile writes a full-quality JPEG into a MyCameraApp subfolder of the public Pictures
 * folder, using a name from getOutputMediaFile, and returns the file's path. setDataImageSave
 * records such a path in a JSON array stored under the "images_data" default shared preference.
 * That array groups paths into per-folder objects with folderName, isClickFree and images fields.
 */
package com.norvonia.clickfree.image_crop

import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class AppUtils {
    companion object {
        fun getBitmap(selectedimg: Uri?, activity: Activity): Bitmap {
            var options = BitmapFactory.Options()
            // A sample size of 3 asks for a third of each side, so a 3000x1500 image decodes to
            // about 1000x500. The decoder may round the factor down to 2, but either way memory
            // drops several times.
            options.inSampleSize = 3
            var fileDescriptor: AssetFileDescriptor?

            fileDescriptor = activity.contentResolver.openAssetFileDescriptor(selectedimg!!, "r")
            // use closes the descriptor after decoding, even when decoding throws.
            var actuallyUsableBitmap = fileDescriptor!!.use {
                BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options)
            }
            return actuallyUsableBitmap
        }

        /** Throws an IOException when the folder cannot be made or the write fails. */
        @Throws(IOException::class)
        fun saveBitmapToFile(bm: Bitmap): String {
            var pictureFile = getOutputMediaFile()
            try {
                // If getOutputMediaFile returned null, this throws inside the try; that and a
                // failed write reach the caller as an IOException.
                pictureFile!!.createNewFile()
                val fos = FileOutputStream(pictureFile)
                // Quality 100 keeps the most JPEG detail, and compress writes straight into the
                // file stream.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
                throw IOException("The picture could not be saved", e)
            }

            // This line is reached only after a successful write, so pictureFile is non-null here.
            return pictureFile!!.absolutePath
        }

        fun getOutputMediaFile(): File? {
            val mediaStorageDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ), "MyCameraApp"
            )

            // mkdirs is tried only when the folder is missing. If it fails, the method returns
            // null, which saveBitmapToFile turns into an IOException.
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Log.d("MyCameraApp", "failed to create directory")
                    return null
                }
            }

            // Millisecond resolution, so two saves in the same second get files of their own.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(Date())
            // This gives a path such as Pictures/MyCameraApp/IMG_yyyyMMdd_HHmmss_SSS.jpg. The file
            // itself is not created here.
            val mediaFile =
                File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
            return mediaFile
        }

        // Records the image path under its folder in the "images_data" JSON preference
        fun setDataImageSave(
            context: Context,
            filePath: String,
            saveTo: Boolean,
            folderName: String
        ) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = prefs.edit()
            var jsonArray: JSONArray? = JSONArray()
            try {
                val jsonArrayString = prefs.getString("images_data", "")
                // When the stored value is missing or is not a JSON array, the constructor throws.
                // The catch then keeps the empty array made above, so a new list starts and
                // replaces the stored value on commit.
                jsonArray = JSONArray(jsonArrayString)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // An empty folder name always appends a new "unnamed" entry and never merges into an
            // earlier unnamed one.
            if (folderName.contentEquals("")) {
                var jsonObject = JSONObject().also {
                    it.put("folderName", "unnamed")
                    it.put("isClickFree", saveTo)
                    val jsonArray1 = JSONArray()
                    jsonArray1.put(filePath)
                    it.put("images", jsonArray1)
                }
                jsonArray!!.put(jsonObject)
                try {
                    editor.putString("images_data", jsonArray.toString())
                    // commit writes synchronously and blocks until the preference file is saved.
                    editor.commit()
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            } else {
                var matchIndex = -1
                try {
                    // The scan covers every entry and keeps the last one whose folderName matches,
                    // so with duplicates the later entry receives the path. If an entry has no
                    // folderName, getString throws and the update is skipped.
                    for (k in 0 until jsonArray!!.length()) {
                        var innerJsonObject: JSONObject = jsonArray.getJSONObject(k)
                        val folderName1 = innerJsonObject.getString("folderName")
                        if (folderName1.contentEquals(folderName)) {
                            matchIndex = k
                        }
                    }
                    // For example, with entries A and B and folderName "B", matchIndex is 1 and
                    // B's images gains filePath. With folderName "C", a new object is appended
                    // holding a one-path list and isClickFree taken from saveTo.
                    if (matchIndex != -1) {
                        var innerJsonObject: JSONObject = jsonArray.getJSONObject(matchIndex)
                        var jsonArray2 = innerJsonObject.getJSONArray("images")
                        jsonArray2.put(filePath)
                        innerJsonObject.put("images", jsonArray2)
                        jsonArray.put(matchIndex, innerJsonObject)
                    } else {
                        var jsonObject = JSONObject().also {
                            it.put("folderName", folderName)
                            it.put("isClickFree", saveTo)
                            val jsonArray1 = JSONArray()
                            jsonArray1.put(filePath)
                            it.put("images", jsonArray1)
                        }
                        jsonArray.put(jsonObject)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // This runs after the catch, so the array is written back whether or not the
                // update above succeeded.
                try {
                    editor.putString("images_data", jsonArray.toString())
                    editor.commit()
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
        }

    }
}
