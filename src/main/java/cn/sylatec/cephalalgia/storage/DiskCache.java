/*
 * Lazily created single store that serializes a map of article lists to InfoList.ser under the
 * cephalalgia folder inside the app directory's cache folder, and reads it back. saveInfoList
 * overwrites the whole file with one map. loadInfoList returns the stored object, or an empty
 * HashMap when the file is missing or can't be read.
 */
package cn.sylatec.cephalalgia.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import cn.sylatec.sso.util.AppUtils;

public final class DiskCache {

    private static DiskCache instance;

    private String cacheDir;
    private final String listFilePath;

    /**
     * Creates the cache folder under the app directory and then its cephalalgia subfolder, so the
     * folder for the list file exists before any save.
     */
    private DiskCache() {

        StringBuilder pathBuilder = new StringBuilder();
        String cachePath = AppUtils.getAppDirectory() + File.separator + "cache";
        File cacheDirFile = new File(cachePath);
        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdirs();
        }
        pathBuilder = pathBuilder.append(cacheDirFile.getAbsolutePath()).append(
                "/cephalalgia/");

        cacheDir = pathBuilder.toString();
        listFilePath = new StringBuilder().append(cacheDir)
                .append(File.separator).append("InfoList.ser").toString();
        new StringBuilder().append(cacheDir).append(File.separator)
                .append("InfoDetail.ser");

        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static DiskCache getInstance() {
        if (instance == null) {
            instance = new DiskCache();
        }
        return instance;
    }

    public final void saveInfoList(Map dataList) {
        FileOutputStream fileOutputStream;
        ObjectOutputStream objectOutputStream;
        try {
            File fi = new File(listFilePath);
            if (!fi.exists()) {
                fi.createNewFile();
            }
            fileOutputStream = new FileOutputStream(listFilePath);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            // The whole map is written as one object, so every element must be Serializable, as
            // Article2 is; a write failure is only printed.
            objectOutputStream.writeObject(dataList);
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final Map loadInfoList() {
        FileInputStream fin;
        ObjectInputStream in;
        // Starting with an empty map means a missing file, a read error or an unknown class all
        // give an empty map instead of an exception.
        Map dataList = new HashMap();
        try {
            fin = new FileInputStream(listFilePath);
            in = new ObjectInputStream(fin);
            dataList = (Map) in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
            return dataList;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return dataList;
        }
        try {
            in.close();
            return dataList;
        } catch (IOException e) {
            e.printStackTrace();
            return dataList;
        }
    }

}
