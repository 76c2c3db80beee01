package com.example.andysong.nuclearradiation.Uitl;

import java.io.File;

/**
 * onSuccess receives the resulting file; onError receives the failure cause.
 */
public interface OnCompressListener {

  /**
   * 开始压缩
   */
  void onStart();

  /**
   * 压缩成功
   *
   * @param file
   */
  void onSuccess(File file);

  /**
   * 压缩失败，错误信息
   *
   * @param e
   */
  void onError(Throwable e);
}
