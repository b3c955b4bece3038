package com.norvonia.clickfree.image_crop.opencv;

import android.graphics.Bitmap;

import com.norvonia.clickfree.image_crop.cropreceipt.PolygonView;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The receipt crop's image work, done by OpenCV: finding the page's four corners and cutting the
 * page out upright.
 */
public class OpenCVUtils {
    /** Corner keys, in the order PolygonView joins them. */
    static final int TOP_LEFT = 0, TOP_RIGHT = 1, BOTTOM_RIGHT = 2, BOTTOM_LEFT = 3;

    static Mat toMat(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            rgba[i * 4] = (byte) (pixels[i] >> 16);
            rgba[i * 4 + 1] = (byte) (pixels[i] >> 8);
            rgba[i * 4 + 2] = (byte) pixels[i];
            rgba[i * 4 + 3] = (byte) (pixels[i] >>> 24);
        }
        Mat mat = new Mat(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
        return mat;
    }

    static Bitmap toBitmap(Mat mat) {
        byte[] rgba = new byte[(int) mat.total() * 4];
        mat.get(0, 0, rgba);
        int[] pixels = new int[(int) mat.total()];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (rgba[i * 4 + 3] & 0xff) << 24 | (rgba[i * 4] & 0xff) << 16
                    | (rgba[i * 4 + 1] & 0xff) << 8 | (rgba[i * 4 + 2] & 0xff);
        }
        return Bitmap.createBitmap(pixels, mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
    }

    /** Orders four points as top-left, top-right, bottom-right, bottom-left. */
    static Map<Integer, Point> order(Point[] corners) {
        Map<Integer, Point> ordered = new HashMap<>();
        for (Point p : corners) {
            if (!ordered.containsKey(TOP_LEFT) || p.x + p.y < ordered.get(TOP_LEFT).x + ordered.get(TOP_LEFT).y) ordered.put(TOP_LEFT, p);
            if (!ordered.containsKey(BOTTOM_RIGHT) || p.x + p.y > ordered.get(BOTTOM_RIGHT).x + ordered.get(BOTTOM_RIGHT).y) ordered.put(BOTTOM_RIGHT, p);
            if (!ordered.containsKey(TOP_RIGHT) || p.x - p.y > ordered.get(TOP_RIGHT).x - ordered.get(TOP_RIGHT).y) ordered.put(TOP_RIGHT, p);
            if (!ordered.containsKey(BOTTOM_LEFT) || p.x - p.y < ordered.get(BOTTOM_LEFT).x - ordered.get(BOTTOM_LEFT).y) ordered.put(BOTTOM_LEFT, p);
        }
        return ordered;
    }

    /**
     * The corners of the largest four-sided outline in the picture, in the picture's coordinates;
     * the picture's own corners when it has none.
     */
    public static Map<Integer, Point> getEdgePoints(Bitmap bitmap, PolygonView polygonView) {
        Mat gray = new Mat();
        Imgproc.cvtColor(toMat(bitmap), gray, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, 50, 150);
        Imgproc.dilate(edges, edges, new Mat());
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
        Point[] best = null;
        double bestArea = 0;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(curve, approx, 0.02 * Imgproc.arcLength(curve, true), true);
            double area = Math.abs(Imgproc.contourArea(approx));
            if (approx.total() == 4 && area > bestArea) {
                bestArea = area;
                best = approx.toArray();
            }
        }
        if (best == null) {
            best = new Point[]{new Point(0, 0), new Point(bitmap.getWidth(), 0),
                    new Point(bitmap.getWidth(), bitmap.getHeight()), new Point(0, bitmap.getHeight())};
        }
        return order(best);
    }

    /**
     * Cuts the area inside the four points out of the bitmap and straightens it. The points are in
     * the coordinates of a view of viewWidth by viewHeight that shows the whole bitmap.
     */
    public static Bitmap cropReceiptByFourPoints(Bitmap bitmap, Map<Integer, Point> points, int viewWidth, int viewHeight) {
        double xScale = (double) bitmap.getWidth() / viewWidth, yScale = (double) bitmap.getHeight() / viewHeight;
        Point[] corners = new Point[4];
        for (int i = 0; i < 4; i++) {
            corners[i] = new Point(points.get(i).x * xScale, points.get(i).y * yScale);
        }
        double width = Math.max(distance(corners[TOP_LEFT], corners[TOP_RIGHT]), distance(corners[BOTTOM_LEFT], corners[BOTTOM_RIGHT]));
        double height = Math.max(distance(corners[TOP_LEFT], corners[BOTTOM_LEFT]), distance(corners[TOP_RIGHT], corners[BOTTOM_RIGHT]));
        MatOfPoint2f from = new MatOfPoint2f(corners);
        MatOfPoint2f to = new MatOfPoint2f(new Point(0, 0), new Point(width, 0), new Point(width, height), new Point(0, height));
        Mat transform = Imgproc.getPerspectiveTransform(from, to);
        Mat cropped = new Mat();
        Imgproc.warpPerspective(toMat(bitmap), cropped, transform, new Size(Math.round(width), Math.round(height)));
        return toBitmap(cropped);
    }

    static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** Turns the bitmap clockwise by 90, 180 or 270 degrees. */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        int code = degrees == 90 ? Core.ROTATE_90_CLOCKWISE : degrees == 180 ? Core.ROTATE_180 : Core.ROTATE_90_COUNTERCLOCKWISE;
        Mat rotated = new Mat();
        Core.rotate(toMat(bitmap), rotated, code);
        return toBitmap(rotated);
    }
}
