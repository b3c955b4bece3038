package com.norvonia.clickfree.image_crop;

/**
 * The receipt crop's contract: the picture to crop goes to CropReceiptActivity as a Uri under
 * KEY_RECEIPT_PATH.
 */
public class ImageCropActivity {
    public static final String KEY_RECEIPT_PATH = "receipt_path";
}
