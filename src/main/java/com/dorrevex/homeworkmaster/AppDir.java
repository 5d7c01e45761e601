/*
 * Works out the app's cache and files base directories once, either under a root set through
 * config or from the Android context's external or internal storage, and returns subdirectories
 * beneath them. Static helpers prune a directory by file count or by age, and recreate files
 * empty. config must be called before the first getInstance, because initialize reads the static
 * root only then.
 */
package com.dorrevex.homeworkmaster;

import android.content.Context;
import android.os.Environment;

import com.dorrevex.homeworkmaster.base.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * 统一管理应用级存储目录，文件
 * </pre>
 */
public class AppDir {

  private File mCacheDir;
  private File mFilesDir;

  private static File mRootFile;

  /**
   * 更改应用写入文件的根目录
   * 只允许在应用初始化之前配置
   *
   * @param rootFile 根目录存储的文件（自行选择位置）
   */
  public static void config(File rootFile) {
    mRootFile = rootFile;
  }

  public File getCacheDir() {
    return mCacheDir;
  }

  public File getFilesDir() {
    return mFilesDir;
  }

  /**
   * Builds a path only and does not create the directory, so callers must call mkdirs themselves.
   */
  public File getCacheDir(String dir) {
    return new File(mCacheDir, dir);
  }

  public File getFilesDir(String dir) {
    return new File(mFilesDir, dir);
  }

  /**
   * APP 答题文件目录
   */
  public File getQuestDir() {
    return getCacheDir("quest");
  }

  /**
   * APP 下载目录
   */
  public File getDownloadDir() {
    return getCacheDir("download");
  }


  /**
   * APP 临时目录
   */
  public File getTempDir() {
    return getFilesDir("temp");
  }


  /**
   * 策略：文件数量超过 validNumber 时，按修改时间删除较旧的文件，
   * 只保留 validNumber 的三分之二
   */
  public static void clearByFileNumber(File dir, int validNumber) {
    if (dir == null || !dir.exists())
      return;
    if (!dir.isDirectory())
      return;

    File[] fileSrc = dir.listFiles();
    final List<File> fileList = new ArrayList<>();
    Collections.addAll(fileList, fileSrc == null ? new File[0] : fileSrc);
    if (fileList.size() <= validNumber)
      return;

    // Sorting oldest first makes the first toDeleteCount entries the oldest files.
    Collections.sort(fileList, (o1, o2) -> Long.compare(o1.lastModified(), o2.lastModified()));
    // Integer division sets how many files remain. For example, with 30 files and validNumber 15,
    // 15*2/3 = 10 are kept and the 20 oldest are deleted; with validNumber 1, none are kept.
    int toDeleteCount = fileList.size() - (validNumber * 2 / 3);
    for (int i = 0; i < toDeleteCount; i++)
      fileList.get(i).delete();
  }


  /**
   * 策略：删除超过生存时间的文件
   *
   * @param dir       文件路径
   * @param validTime 生存时间
   */
  public static void clearByValidTimestamp(File dir, long validTime) {
    if (dir == null || !dir.exists())
      return;
    if (!dir.isDirectory())
      return;

    final long now = System.currentTimeMillis();
    // Selects files whose modification time is more than validTime milliseconds before now; for
    // example, 86400000 selects files untouched for over a day.
    File[] fileSrc = dir.listFiles(file -> file.lastModified() < (now - validTime));
    if (fileSrc == null)
      return;

    for (File file : fileSrc)
      file.delete();
  }


  /**
   * 删除文件夹，并在原路径重新创建空文件夹
   *
   * @param dir            需要删除的文件夹
   * @param fileValidCount 新文件夹中需要保存的文件数量
   */
  private static boolean deleteDir(File dir, int fileValidCount) {
    // 通过重复命名，对文件夹重复利用
    File newDir = new File(dir.getAbsolutePath() + "_delete");
    // Renaming first frees the original path so it can be recreated empty at once; if the rename
    // fails, nothing else is touched.
    if (!dir.renameTo(newDir)) {
      return false;
    }
    dir.mkdirs();
    clearByFileNumber(newDir, fileValidCount);
    return newDir.delete();
  }


  public static boolean createNewFile(File file) {
    File dir = file.getParentFile();
    if (dir != null && !dir.exists())
      dir.mkdirs();
    // Removing an existing file first makes createNewFile produce an empty file instead of
    // returning false.
    if (file.exists())
      file.delete();
    try {
      return file.createNewFile();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }


  /**
   * 单例，首次获取时初始化目录
   */
  private static AppDir sInstance;

  /**
   * Synchronized so that concurrent first calls create and initialize exactly one instance.
   */
  public static synchronized AppDir getInstance() {
    if (sInstance == null) {
      sInstance = new AppDir();
      Context appContext = MyApplication.getContext();

      sInstance.initialize(appContext);
    }

    return sInstance;
  }

  private AppDir() {

  }

  private void initialize(Context appContext) {
    // A configured root takes precedence and gives sibling folders named "cache" and "files";
    // otherwise external storage is used when it is mounted.
    if (mRootFile == null) {
      // 未配置根目录时使用系统默认目录
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        mCacheDir = appContext.getExternalCacheDir();
        mFilesDir = appContext.getExternalFilesDir(null);
      } else {
        mCacheDir = appContext.getCacheDir();
        mFilesDir = appContext.getFilesDir();
      }

    } else {
      mCacheDir = new File(mRootFile, "cache");
      mFilesDir = new File(mRootFile, "files");
    }
  }
}
