/*
 * Singleton that creates a folder under external storage; folder is appended to the storage path
 * string as is, so "/app" gives the storage root plus /app.
 */
package com.bralarex.app.framework.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    private static FileUtil instance;

    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * 在存储卡上创建应用的文件夹
     */
    public void initFiles(Context context, String folder) {
        new File(Environment.getExternalStorageDirectory() + folder).mkdirs();
    }
}
