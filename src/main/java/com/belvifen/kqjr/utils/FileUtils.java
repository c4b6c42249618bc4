/*
 * Deletes a single file, or recursively deletes everything under a directory.
 */
package com.belvifen.kqjr.utils;

import java.io.File;

/**
 * 描述：文件删除
 */
public class FileUtils {

    /**
     * 删除单个文件
     */
    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }

    /**
     * 删除目录下的所有文件
     *
     * @param deleteThisPath 是否连同该目录一起删除
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        // listFiles returns null for a plain file or a missing path, so the loop is skipped and
        // only the deleteThisPath step runs.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are always removed themselves; deleteThisPath only decides whether the
                // top directory is kept.
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
