/*
 * Loads a receipt image from the Uri in the launching intent, shows it stretched to the image
 * view, and places a PolygonView's corners from OpenCVUtils.getEdgePoints. It then crops the full
 * image to those corners and saves it. Setup is posted to the frame so the view sizes are known
 * before scaling. The scan button returns the saved path as the activity result. The bottom sheet
 * saves the file locally, or, when connected, also hands it to MainActivityPresenter, then opens
 * ImagesActivity. OpenCV loading is tried at construction and again in each onResume.
 */
package com.norvonia.clickfree.image_crop.cropreceipt

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.norvonia.clickfree.ImagesActivity
import com.norvonia.clickfree.MainActivityPresenter
import com.norvonia.clickfree.R
import com.norvonia.clickfree.image_crop.AppUtils
import com.norvonia.clickfree.image_crop.ImageCropActivity
import com.norvonia.clickfree.image_crop.opencv.OpenCVUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject
import org.opencv.android.BaseLoaderCallback
import org.opencv.android.LoaderCallbackInterface
import org.opencv.android.OpenCVLoader
import org.opencv.core.Point

class CropReceiptActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var sourceImageView: ImageView
    private var scanButton: Button? = null
    private var btnClose: ImageView? = null
    private var sourceFrame: FrameLayout? = null
    private var polygonView: PolygonView? = null
    /**
     * Set once in init from getBitmap; the crop handlers decode the image again through getBitmap
     * instead of reading this field.
     */
    private var original:Bitmap? = null


    /**
     * Only logs on SUCCESS and leaves every other status to the base class. onResume calls it
     * directly with SUCCESS when the bundled library loads, so both load paths end here.
     */
    private val mLoaderCallback: BaseLoaderCallback = object : BaseLoaderCallback(this@CropReceiptActivity) {
        override fun onManagerConnected(status: Int) {
            when (status) {
                SUCCESS -> {
                    Log.i("OpenCV_verions", "OpenCV loaded successfully")
                }
                else -> {
                    super.onManagerConnected(status)
                }
            }
        }
    }

    /**
     * Runs during construction, before onCreate. The result is only logged, and onResume tries the
     * same load again.
     */
    init {
        if (!OpenCVLoader.initDebug()) {
            Log.e("Scan","OpenCVLoader.initDebug() = FALSE")
        } else {
            Log.e("Scan","OpenCVLoader.initDebug() = TRUE")
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.scanButton -> {
                // Posted so the crop runs after pending layout. The polygon's points lie over an
                // image stretched to sourceImageView, so the view's width and height go along with
                // them.
                sourceFrame!!.post {
                    val bitmap = getBitmap()
                    var listPoints = polygonView!!.getListPoint()
                    var cropedBitmap = OpenCVUtils.cropReceiptByFourPoints(bitmap!!, listPoints, sourceImageView.width, sourceImageView.height)
                    // save has already shown a toast when it returns null; leaving here sets no
                    // result, and the activity stays open.
                    val urlPath = save(cropedBitmap!!) ?: return@post

                    // The caller reads the saved file path from the "path" extra.
                    var intent = Intent()
                    intent.putExtra("path",urlPath)
                    setResult(RESULT_OK,intent)
                    finish()
                }

            }
                    // The close button sets RESULT_CANCELED with no data.
                    R.id.btnClose -> {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
        }
    }

    /**
     * Builds a bottom sheet with two save choices and a cancel. Each save choice crops the same
     * way the scan button does, but runs directly in the click handler rather than being posted.
     */
    @SuppressLint("MissingInflatedId")
    fun showDialogNotificationAction() {
        val dialog = BottomSheetDialog(this)
        val dialoglayout: View = layoutInflater.inflate(R.layout.save_dialog, null)
        val tvCancel: TextView = dialoglayout.findViewById(R.id.btnClose)
        val btnSaveToPhone: TextView = dialoglayout.findViewById(R.id.btnSaveToPhone)
        val btnSaveToClickFree: TextView = dialoglayout.findViewById(R.id.btnSaveToClickFree)

        btnSaveToPhone.setOnClickListener({
            val bitmap = getBitmap()
            var listPoints = polygonView!!.getListPoint()
            var cropedBitmap = OpenCVUtils.cropReceiptByFourPoints(bitmap!!, listPoints, sourceImageView.width, sourceImageView.height)
            val urlPath = save(cropedBitmap!!) ?: return@setOnClickListener
            // Passes false here and true in the ClickFree branch, matching the isClickFree value
            // written into the JSON below.
            AppUtils.setDataImageSave(this, urlPath, false, "")
            val date = Date()
            // The pattern gives a three-letter month, a two-digit day and a four-digit year in the
            // default locale.
            val formatter = SimpleDateFormat("MMM dd yyyy")
            val strDate: String = formatter.format(date)
            var JsonObj = JSONObject()
            JsonObj.put("folderName", "unnamed")
            JsonObj.put("created_date", strDate)
            JsonObj.put("isClickFree", false)
            var jsonArray = JSONArray()
            jsonArray.put(urlPath)
            JsonObj.put("images", jsonArray)
            // ImagesActivity gets one JSON string under "images": folder "unnamed", the date, the
            // flag, and an array holding the single saved path.
            val intent = Intent(this, ImagesActivity::class.java)

            try {
                intent.putExtra("images", JsonObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // finish follows startActivity so that going back from ImagesActivity does not return
            // to the crop screen.
            startActivity(intent)
            finish()
            dialog.cancel()
        })

        btnSaveToClickFree.setOnClickListener({
            val bitmap = getBitmap()
            var listPoints = polygonView!!.getListPoint()
            var cropedBitmap = OpenCVUtils.cropReceiptByFourPoints(bitmap!!, listPoints, sourceImageView.width, sourceImageView.height)

            // Nothing is cropped to disk unless the connection check passes. Otherwise a toast
            // appears and the dialog stays open.
            if (MainActivityPresenter.verifyConnection()) {
                val urlPath = save(cropedBitmap!!) ?: return@setOnClickListener
                AppUtils.setDataImageSave(this, urlPath, true, "")
                val myFile = File(urlPath)
                var uri=Uri.fromFile(myFile)
                var JsonObj = JSONObject()
                val date = Date()
                val formatter = SimpleDateFormat("MMM dd yyyy")
                val strDate: String = formatter.format(date)

                JsonObj.put("folderName", "unnamed")
                JsonObj.put("created_date", strDate)
                JsonObj.put("isClickFree", true)
                var jsonArray = JSONArray()
                jsonArray.put(urlPath)
                JsonObj.put("images", jsonArray)
                val intent = Intent(this, ImagesActivity::class.java)

                try {
                    intent.putExtra("images", JsonObj.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A failure in onPhotoTaken is told, and the user still reaches ImagesActivity.
                try {
                    MainActivityPresenter.onPhotoTaken(uri)
                } catch (e: Exception) {
                    Toast.makeText(this, R.string.drive_save_failed, Toast.LENGTH_LONG).show()
                }
                startActivity(intent)
                finish()
                dialog.cancel()
            } else {
                Toast.makeText(
                    this,
                    "Device not connected",
                    Toast.LENGTH_LONG
                ).show()
            }
        })

        tvCancel.setOnClickListener({
            dialog.cancel()
        })

        dialog.setCancelable(true)
        dialog.setContentView(dialoglayout)
        dialog.show()
    }

    override  fun onResume() {
        super.onResume()
        // If the packaged native library cannot be loaded, initialization falls back to the
        // asynchronous OpenCV Manager path, which reports back through mLoaderCallback.
        if (!OpenCVLoader.initDebug()) {
            Log.d(
                "OpenCV_verions",
                "Internal OpenCV library not found. Using OpenCV Manager for initialization"
            )
            OpenCVLoader.initAsync(
                OpenCVLoader.OPENCV_VERSION_3_0_0,
                this,
                mLoaderCallback
            )
        } else {
            Log.d("OpenCV_verions", "OpenCV library found inside package. Using it!")
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS)
        }
    }

    /**
     * Reads the Uri from the intent and decodes it on every call, so each crop starts from the
     * full-size image, not the scaled copy shown on screen. Only IOException is caught; that case
     * gives null.
     */
    private fun getBitmap(): Bitmap? {
        val uri: Uri? = getUri()
        try{
            val bitmap = AppUtils.getBitmap(uri, this)!!
            // DENSITY_NONE stops the bitmap from being rescaled for screen density when drawn.
            bitmap.setDensity(Bitmap.DENSITY_NONE);
            // Landscape images are rotated to portrait
            return if (bitmap.getWidth() > bitmap.getHeight()) OpenCVUtils.rotate(bitmap, 90) else bitmap
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /** Saves the cropped picture; a failure is told to the user and gives null. */
    private fun save(cropped: Bitmap): String? {
        // Only IOException is turned into the toast and null; any other exception propagates.
        return try {
            AppUtils.saveBitmapToFile(cropped)
        } catch (e: IOException) {
            Toast.makeText(this, R.string.picture_not_saved, Toast.LENGTH_LONG).show()
            null
        }
    }

        /**
         * The scale uses no filtering and ignores aspect ratio: the image is stretched to exactly
         * the view's width and height. Edge points are found on this scaled copy, so they are in
         * view coordinates. The polygon is then sized to the same box and centred in the frame.
         */
        private fun setBitmap(original: Bitmap?) {
        val scaledBitmap = original?.let { Bitmap.createScaledBitmap(it, sourceImageView.width, sourceImageView.height, false) }
        sourceImageView.setImageBitmap(scaledBitmap)
        var pointsMap: Map<Int, Point>? = scaledBitmap?.let { OpenCVUtils.getEdgePoints(it, polygonView!!) }
        polygonView!!.setPoints(pointsMap!!)
        polygonView!!.setVisibility(View.VISIBLE)
        val layoutParams = FrameLayout.LayoutParams(sourceImageView.width, sourceImageView.height)
        layoutParams.gravity = Gravity.CENTER
        polygonView!!.setLayoutParams(layoutParams)
    }

    private fun getUri(): Uri? {
      // Gives null when the launching intent has no extra under that key.
      return intent.getParcelableExtra(ImageCropActivity.KEY_RECEIPT_PATH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_receipt)
        // Must follow setContentView, because init looks up views in the inflated layout.
        init()
    }

    private fun init() {
        sourceImageView = findViewById(R.id.sourceImageView)
        scanButton = findViewById(R.id.scanButton)
        scanButton!!.setOnClickListener(this)
        sourceFrame = findViewById(R.id.sourceFrame)
        polygonView = findViewById(R.id.polygonView)
        btnClose = findViewById(R.id.btnClose)
        btnClose!!.setOnClickListener(this)
        // Deferred until the frame has been laid out. Before layout, sourceImageView's width and
        // height are 0, and createScaledBitmap rejects a zero size.
        sourceFrame!!.post {
            original = getBitmap()
            original?.let { setBitmap(it) }
        }

    }

    /**
     * Treats the toolbar's home arrow the same as the back button.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
       return super.onOptionsItemSelected(item)
    }
}
