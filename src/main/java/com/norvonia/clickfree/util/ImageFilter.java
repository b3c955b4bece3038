/*
 * Most filters go through mapPixels, which reads every ARGB pixel into an array, passes its four
 * channels to a per-pixel function and builds a new ARGB_8888 bitmap. mapHsv adds an HSV round
 * trip on top of that. The kernel filters use convolve instead, which reads neighbours from the
 * untouched input array and writes into a copy, so earlier results never feed later pixels. clamp
 * keeps every computed channel within 0 to 255 after rounding.
 */
package com.norvonia.clickfree.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * The picture filters of the filter screen. Each computes a new bitmap from the source's pixels
 * and leaves the source as it is.
 */
public class ImageFilter {
    private interface PixelMap {
        int map(int a, int r, int g, int b);
    }

    private static int clamp(double value) {
        // Rounds to the nearest integer first and bounds it after: 255.6 becomes 256 and then 255,
        // and -3.2 becomes 0.
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    private static Bitmap mapPixels(Bitmap src, PixelMap map) {
        int width = src.getWidth(), height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = map.map(Color.alpha(p), Color.red(p), Color.green(p), Color.blue(p));
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Applies a 3x3 kernel, dividing by factor and adding offset; edge pixels are kept. */
    private static Bitmap convolve(Bitmap src, double[] kernel, double factor, double offset) {
        int width = src.getWidth(), height = src.getHeight();
        int[] in = new int[width * height];
        src.getPixels(in, 0, width, 0, 0, width, height);
        // The copy supplies the border, which the loops never write because they start at 1 and
        // stop one short of each edge.
        int[] out = in.clone();
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                double r = 0, g = 0, b = 0;
                for (int k = 0; k < 9; k++) {
                    // k walks the 3x3 window row by row. k / 3 - 1 gives the row offset and k % 3
                    // - 1 the column offset, so k = 0 is the upper-left neighbour and k = 4 is the
                    // centre.
                    int p = in[(y + k / 3 - 1) * width + x + k % 3 - 1];
                    r += Color.red(p) * kernel[k];
                    g += Color.green(p) * kernel[k];
                    b += Color.blue(p) * kernel[k];
                }
                // Alpha is copied from the centre pixel rather than convolved.
                out[y * width + x] = Color.argb(Color.alpha(in[y * width + x]),
                        clamp(r / factor + offset), clamp(g / factor + offset), clamp(b / factor + offset));
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int gray(int r, int g, int b) {
        // A weighted sum of the channels: pure red 255 gives 0.299 * 255 = 76.2, which rounds to
        // 76.
        return clamp(0.299 * r + 0.587 * g + 0.114 * b);
    }

    /** The picture with its mirror image fading out below it, half as tall. */
    public static Bitmap getRefelection(Bitmap src) {
        int width = src.getWidth(), height = src.getHeight(), reflection = height / 2;
        int[] pixels = new int[width * (height + reflection)];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        // A picture one pixel high gets a reflection of 0 rows, so this loop never runs and
        // nothing divides by zero.
        for (int y = 0; y < reflection; y++) {
            // Opacity falls linearly from half down to nearly zero: with 100 reflection rows, row
            // 0 gets 255 * 100 / 100 / 2 = 127 and row 99 gets 255 * 1 / 100 / 2 = 1.
            int alphaScale = 255 * (reflection - y) / reflection / 2;
            for (int x = 0; x < width; x++) {
                // Reflection row y copies source row height - 1 - y, so the source's bottom row is
                // mirrored first, directly under the picture.
                int p = pixels[(height - 1 - y) * width + x];
                pixels[(height + y) * width + x] = Color.argb(Color.alpha(p) * alphaScale / 255, Color.red(p), Color.green(p), Color.blue(p));
            }
        }
        return Bitmap.createBitmap(pixels, width, height + reflection, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap doEmboss(Bitmap src) {
        // The kernel weights sum to zero, so a uniform region comes out at 0 + 127, which lifts
        // flat areas to mid grey.
        return convolve(src, new double[]{-1, 0, -1, 0, 4, 0, -1, 0, -1}, 1, 127);
    }

    public static Bitmap grayScaleImage(Bitmap src) {
        return mapPixels(src, (a, r, g, b) -> {
            int v = gray(r, g, b);
            return Color.argb(a, v, v, v);
        });
    }

    public static Bitmap setGamma(Bitmap src, double red, double green, double blue) {
        // Each channel is scaled to 0..1, raised to the power 1 / gamma and scaled back, so a
        // gamma above 1 brightens: 64 with gamma 2 gives 255 * sqrt(0.251), about 128.
        return mapPixels(src, (a, r, g, b) -> Color.argb(a, clamp(255 * Math.pow(r / 255.0, 1 / red)),
                clamp(255 * Math.pow(g / 255.0, 1 / green)), clamp(255 * Math.pow(b / 255.0, 1 / blue))));
    }

    /** Grey scale tinted by depth times each channel's weight. */
    public static Bitmap applySepiaToningEffect(Bitmap src, int depth, double red, double green, double blue) {
        return mapPixels(src, (a, r, g, b) -> {
            int v = gray(r, g, b);
            return Color.argb(a, clamp(v + depth * red), clamp(v + depth * green), clamp(v + depth * blue));
        });
    }

    /** Rounds each channel down to a multiple of bitOffset. */
    public static Bitmap reduceColorDepth(Bitmap src, int bitOffset) {
        // Integer division truncates, so 200 with bitOffset 64 becomes 3 * 64 = 192; a bitOffset
        // of 0 throws ArithmeticException.
        return mapPixels(src, (a, r, g, b) -> Color.argb(a, r / bitOffset * bitOffset, g / bitOffset * bitOffset, b / bitOffset * bitOffset));
    }

    /** Pushes each channel away from the pixel's own mean. */
    public static Bitmap takeColorContrast(Bitmap src, double value) {
        // value is a percentage: 50 gives a factor of 1.5, so a red of 200 in a pixel whose mean
        // is 100 becomes 100 + 100 * 1.5 = 250.
        double factor = (100 + value) / 100;
        return mapPixels(src, (a, r, g, b) -> {
            double mean = (r + g + b) / 3.0;
            return Color.argb(a, clamp(mean + (r - mean) * factor), clamp(mean + (g - mean) * factor), clamp(mean + (b - mean) * factor));
        });
    }

    /** Pushes each channel away from mid grey. */
    public static Bitmap takeContrast(Bitmap src, double value) {
        // The percentage factor is squared, so a value of 50 gives 2.25. Mid grey stays where it
        // is, while 191 becomes ((0.749 - 0.5) * 2.25 + 0.5) * 255, about 270, which clamps to
        // 255.
        double factor = Math.pow((100 + value) / 100, 2);
        return mapPixels(src, (a, r, g, b) -> Color.argb(a, clamp(((r / 255.0 - 0.5) * factor + 0.5) * 255),
                clamp(((g / 255.0 - 0.5) * factor + 0.5) * 255), clamp(((b / 255.0 - 0.5) * factor + 0.5) * 255)));
    }

    /** Raises one channel (1 red, 2 green, 3 blue) by percent. */
    public static Bitmap boostColor(Bitmap src, int type, float percent) {
        // A percent of 20 turns 200 into 240; any type other than 1, 2 or 3 leaves all three
        // channels as they were.
        double factor = 1 + percent / 100.0;
        return mapPixels(src, (a, r, g, b) -> Color.argb(a, type == 1 ? clamp(r * factor) : r,
                type == 2 ? clamp(g * factor) : g, type == 3 ? clamp(b * factor) : b));
    }

    public static Bitmap SetBrightness(Bitmap src, int value) {
        return mapPixels(src, (a, r, g, b) -> Color.argb(a, clamp(r + value), clamp(g + value), clamp(b + value)));
    }

    private static Bitmap mapHsv(Bitmap src, java.util.function.Consumer<float[]> change) {
        // One hsv array is reused for every pixel, because mapPixels calls the function for one
        // pixel at a time on the calling thread.
        float[] hsv = new float[3];
        return mapPixels(src, (a, r, g, b) -> {
            Color.RGBToHSV(r, g, b, hsv);
            change.accept(hsv);
            return Color.HSVToColor(a, hsv);
        });
    }

    /** Multiplies each pixel's hue by level, around the colour wheel. */
    public static Bitmap applyHueFilterEffect(Bitmap src, int level) {
        // A level of 2 turns hue 200 into 400 % 360 = 40.
        return mapHsv(src, hsv -> hsv[0] = (hsv[0] * level) % 360);
    }

    public static Bitmap sharpenImage(Bitmap src, double weight) {
        // The four -2 side weights sum to -8, so dividing by weight - 8 makes the kernel sum to
        // one: a weight of 11 divides by 3, and a flat region keeps its value.
        return convolve(src, new double[]{0, -2, 0, -2, weight, -2, 0, -2, 0}, weight - 8, 0);
    }

    public static Bitmap doMeanRemoval(Bitmap src) {
        // The weights sum to 9 - 8 = 1, so flat areas keep their value while differences from the
        // neighbours are amplified.
        return convolve(src, new double[]{-1, -1, -1, -1, 9, -1, -1, -1, -1}, 1, 0);
    }

    public static Bitmap applySmoothEffect(Bitmap src, double value) {
        // Dividing by value + 8 averages the window with the centre weighted by value, so a value
        // of 1 gives a plain 3x3 mean.
        return convolve(src, new double[]{1, 1, 1, 1, value, 1, 1, 1, 1}, value + 8, 0);
    }

    /** Multiplies each pixel's saturation by level. */
    public static Bitmap applySaturationFilter(Bitmap src, int level) {
        // Saturation is capped at 1, so 0.6 times 2 ends at 1.
        return mapHsv(src, hsv -> hsv[1] = Math.min(1f, hsv[1] * level));
    }

    /** Turns each pixel's hue by degree. */
    public static Bitmap applyTintEffect(Bitmap src, int degree) {
        // Hue 350 turned by 20 wraps round to 10.
        return mapHsv(src, hsv -> hsv[0] = (hsv[0] + degree) % 360);
    }

    /** Whitens a scattering of the brighter pixels, like falling snow. */
    public static Bitmap applySnowFallingEffect(Bitmap src) {
        Random random = new Random();
        // Each pixel whose grey is above 50 has a 5 in 100 chance of turning white; the Random is
        // unseeded, so the pattern differs on every call.
        return mapPixels(src, (a, r, g, b) -> gray(r, g, b) > 50 && random.nextInt(100) < 5 ? Color.argb(a, 255, 255, 255) : Color.argb(a, r, g, b));
    }
}
