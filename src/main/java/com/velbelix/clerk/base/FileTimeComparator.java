/*
 * Orders File objects by last-modified time, so an ascending sort with it puts older files first.
 */
package com.velbelix.clerk.base;

import java.io.File;
import java.util.Comparator;

class FileTimeComparator implements Comparator {

    final CrashHandler crashHandler;

    FileTimeComparator(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }


    @Override
    public int compare(Object object, Object object2) {

        return compareModified((File) object, (File) object2);
    }

    /**
     * Returns 1, -1 or 0. For example, a file modified at 2000 ms compared with one at 1000 ms
     * gives 1, so it sorts later.
     */
    public int compareModified(File f1, File f2) {
        return f1.lastModified() > f2.lastModified() ? 1 : (f1.lastModified() < f2
                .lastModified()) ? -1 : 0;
    }
}
