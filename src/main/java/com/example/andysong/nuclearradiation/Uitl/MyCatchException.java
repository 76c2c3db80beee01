/*
 * Gives a single lazily created instance, through getInstance, that implements the thread
 * uncaught-exception callback. It can write a throwable's stack trace to a fixed error file inside
 * the ffsb folder of external storage.
 */
package com.example.andysong.nuclearradiation.Uitl;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

public class MyCatchException implements Thread.UncaughtExceptionHandler {
  // ffsb 是保存日志的文件夹。
  private final File errorFile ;
  private static final String TAG = MyCatchException.class.getName();
  private static MyCatchException instance;
  /**
   * The class lock is taken on every call, so only one instance is ever created across threads.
   */
  public static MyCatchException getInstance() {

    synchronized (MyCatchException.class) {
      if (instance == null) {
        instance = new MyCatchException();
      }
    }
    return instance;
  }

  private MyCatchException() {

    // 保存错误的log的文件路径
    File externalDir = Environment.getExternalStorageDirectory();
    File rootDir = new File(externalDir, "ffsb");
    errorFile = new File(rootDir, "error");
  }

//  当程序发生Uncaught异常的时候,系统将自动调用此方法
  @Override
  public void uncaughtException(Thread thread, Throwable throwable) {
  }


  private void handlerError(Throwable ex) {
    if (ex == null) {
      return;
    }

    PrintWriter print = null;
    try {
              // PrintWriter(File) truncates the file, so each trace replaces the previous one. If
              // the ffsb folder does not exist, FileNotFoundException is caught and only a log
              // line is written.
              print = new PrintWriter(errorFile);
              ex.printStackTrace(print);
    } catch (FileNotFoundException e) {
      Log.e(TAG, "handlerError: 存储错误失败");
    }finally {
      if (print != null) {
        print.flush();
        print.close();
      }
    }
  }
}
