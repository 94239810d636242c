// Stand-in for CompressHelper's com.nanchen.compresshelper.CompressHelper: scales an image down to
// fit a maximum width and height and re-encodes it at a quality, into <directory>/<name>.<ext>.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Scales an image down to fit within maxWidth by maxHeight, never enlarging it, and writes it as
 * directory/name.ext. It reads only the image bounds first, then decodes at the largest
 * power-of-two sample size that keeps the image at or above the target size. For example, with the
 * defaults a 3000×4000 image gets scale 0.24, so the target is 720×960 and the sample size is 4
 * (750×1000). It then scales to the target and writes the file in the chosen format. An unreadable
 * image, a failed decode, or a folder or write failure returns the source file.
 */
public class CompressHelper {

    private final float maxWidth;
    private final float maxHeight;
    private final int quality;
    private final String fileName;
    private final Bitmap.CompressFormat format;
    private final String directory;

    private CompressHelper(Builder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
        fileName = builder.fileName;
        format = builder.format;
        directory = builder.directory;
    }

    /** A file that does not decode as an image, or cannot be written, is returned unchanged. */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        float scale = Math.min(1f, Math.min(maxWidth / options.outWidth, maxHeight / options.outHeight));
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return file;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
        String name = fileName != null ? fileName : file.getName().replaceFirst("\\.[^.]*$", "");
        String extension = format == Bitmap.CompressFormat.PNG ? "png"
                : format == Bitmap.CompressFormat.JPEG ? "jpg" : "webp";
        File dir = new File(directory);
        File out = new File(dir, name + "." + extension);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return file;
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(format, quality, stream);
        } catch (IOException e) {
            return file;
        }
        return out;
    }

    public static class Builder {

        private float maxWidth = 720f;
        private float maxHeight = 960f;
        private int quality = 80;
        private String fileName;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private String directory;

        /** The output folder defaults to the app's cache folder. */
        public Builder(Context context) {
            directory = context.getCacheDir().getAbsolutePath();
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        /** Without an extension; defaults to the source file's name. */
        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public Builder setDestinationDirectoryPath(String directory) {
            this.directory = directory;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
