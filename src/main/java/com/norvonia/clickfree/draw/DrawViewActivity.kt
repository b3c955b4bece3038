/*
 * Shows a drawing canvas with its pen set to width 10 and red at start, optionally drawn over a
 * background image decoded from the file path in the "images" extra. Button handlers change the
 * pen colour and width, step through undo, redo and clear, preview the drawing line in an image
 * view, or save the drawing. Saving compresses the canvas bitmap to a timestamped JPEG in the
 * public Pictures folder. It then returns the file's absolute path to the caller as the "imageurl"
 * result extra with RESULT_OK and finishes the activity.
 */
package com.norvonia.clickfree.draw

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.norvonia.clickfree.R
import com.gun0912.tedpermission.PermissionListener
import com.mtjin.library.DrawView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DrawViewActivity  : AppCompatActivity() {
    lateinit var drawView: DrawView
    lateinit var imageView: ImageView
    private lateinit var permissionListener : PermissionListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.drawview_activity)

        drawView = findViewById<DrawView>(R.id.drawView)
        imageView = findViewById<ImageView>(R.id.iv_bitmap)
        drawView.strokeWidth = 10f
        drawView.penColor = resources.getColor(R.color.red)

        val bundle: Bundle? = intent.extras
        // The background is set only when the starting intent carries extras.
        if (bundle != null) {
            // Use the passed image file as the drawing background
            var selected_image = bundle.getString("images", "")
            Log.d("imageloading", selected_image)
            var background_bitmap = BitmapFactory.decodeFile(selected_image)
            drawView.setBackgroundDrawable(BitmapDrawable(background_bitmap))
        }
    }

    fun color(view: View) {
        drawView.penColor = Color.parseColor("#D81B60")
    }

    fun stroke(view: View) {
        drawView.strokeWidth = 10f
    }

    fun redo(view: View) { drawView.redo() }
    fun undo(view: View) { drawView.undo() }
    fun clear(view: View) { drawView.clear() }

    fun getDrawLineBitmap(view: View) {
        val bitmap = drawView.getBitmapDrawLine()

        // Shows the drawn line in the preview image view without leaving the activity.
        imageView.setImageBitmap(bitmap)
    }

    // Saves the drawing and returns its path to the caller
    fun getBitmap(view: View) {
        var file: File? = savebitmap(drawView.bitmap)
        var resultIntent = Intent()
        if (file != null) {
            // The caller reads the saved JPEG's absolute path from the "imageurl" extra.
            resultIntent.putExtra("imageurl", file.absolutePath)
        }
        setResult(RESULT_OK,resultIntent)
        finish()

    }

    fun savebitmap(bmp: Bitmap): File {
        // Names take the form IMG_ddMMyyyy_HHmmss_.jpg, with a trailing underscore before the
        // extension. Saves within the same second get the same name, so createNewFile returns
        // false and the stream below overwrites that file.
        val timeStamp = SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(Date())
        val file_name = "IMG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image = File(storageDir, "$file_name.jpg")
        val bytes = ByteArrayOutputStream()
        // The JPEG is encoded at quality 60 into memory first and then written to the file in a
        // single call.
        bmp.compress(Bitmap.CompressFormat.JPEG, 60, bytes)
        // This throws an IOException when the Pictures folder is missing, because this method does
        // not create it. The exception propagates out through getBitmap before any result is set.
        image.createNewFile()
        val fo = FileOutputStream(image)
        fo.write(bytes.toByteArray())
        fo.close()
        return image
    }

    fun getFileAndGetUri(view: View) {
        drawView.saveFileDrawViewGetUri()
    }
}
