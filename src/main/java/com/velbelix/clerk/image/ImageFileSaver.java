package com.velbelix.clerk.image;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures files before and after a photo is processed for upload.
 */
public class ImageFileSaver {

    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * Size of a file, or of everything under a directory, in the unit given by sizeType (1 B, 2 KB,
     * 3 MB, 4 GB), rounded to two decimals. 0 for a path that does not exist.
     */
    public static double getFileSize(String path, int sizeType) {
        long bytes = 0;
        if (path != null) {
            bytes = sizeOf(new File(path));
        }
        return toUnit(bytes, sizeType);
    }

    private static long sizeOf(File file) {
        if (file.isDirectory()) {
            long total = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    total += sizeOf(child);
                }
            }
            return total;
        }
        return file.isFile() ? file.length() : 0;
    }

    private static double toUnit(long bytes, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = bytes / 1024.0;
                break;
            case SIZETYPE_MB:
                value = bytes / 1048576.0;
                break;
            case SIZETYPE_GB:
                value = bytes / 1073741824.0;
                break;
            default:
                value = bytes;
                break;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
