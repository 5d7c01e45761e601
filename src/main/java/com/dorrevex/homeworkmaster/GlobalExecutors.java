/*
 * Holds one shared set of executors: a single-thread disk queue, a network pool and a main-thread
 * executor. initialize lets a caller supply its own disk and network services, but it throws if
 * any instance already exists, including one created lazily by an earlier getter call, so it must
 * run first.
 */
package com.dorrevex.homeworkmaster;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局执行者
 */

public class GlobalExecutors {

  private static GlobalExecutors sInstance;
  private final ExecutorService mDiskIO;
  private final ExecutorService mNetworkIO;
  private final Executor mMainThread;

  /**
   * Not synchronized; the first getter call creates the default instance.
   */
  private static GlobalExecutors getInstance() {
    if (sInstance == null) {
      sInstance = new GlobalExecutors();
    }
    return sInstance;
  }

  public static void initialize(ExecutorService diskIO, ExecutorService networkIO) {
    if (sInstance != null)
      throw new RuntimeException("global executors has initialized");

    sInstance = new GlobalExecutors(diskIO, networkIO);
  }

  private GlobalExecutors() {
    // Disk tasks run one at a time in order, while network tasks may run three at once.
    this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3));
  }

  private GlobalExecutors(ExecutorService diskIO, ExecutorService networkIO) {
    this.mDiskIO = diskIO;
    this.mNetworkIO = networkIO;
    this.mMainThread = new MainThreadExecutor();
  }

  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static ExecutorService getDiskIO() {
    return getInstance().mDiskIO;
  }

  public static ExecutorService getNetworkIO() {
    return getInstance().mNetworkIO;
  }


  public static Executor getMainThread() {
    return getInstance().mMainThread;
  }


  public static void diskIO(Runnable runnable) {
    getInstance().mDiskIO.execute(runnable);
  }

  public static void networkIO(Runnable runnable) {
    getInstance().mNetworkIO.execute(runnable);
  }

  public static void mainThread(Runnable runnable) {
    getInstance().mMainThread.execute(runnable);
  }

  private static class MainThreadExecutor implements Executor {

    /**
     * A Handler bound to the main Looper makes posted runnables run on the main thread in post
     * order, and never inline, even when called from the main thread.
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
      mainThreadHandler.post(command);
    }
  }
}
