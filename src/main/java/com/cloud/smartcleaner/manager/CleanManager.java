/*
 * Singleton that deletes lists of file paths; init must run once before getInstance, which
 * otherwise throws IllegalStateException. deletePaths removes paths in order through ApkParser and
 * returns false at the first exception, leaving earlier deletions done. cleanPathsAsync runs the
 * same loop on the io scheduler and emits its single result on the main thread.
 */
package com.cloud.smartcleaner.manager;

import android.content.Context;

import com.cloud.smartcleaner.util.ApkParser;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class CleanManager {

  private static CleanManager instance;

  private CleanManager(Context context) {

    context.getApplicationContext();
  }

  public static void init(Context context) {
    if (instance == null) {
      synchronized (CleanManager.class) {
        if (instance == null) {
          instance = new CleanManager(context);
        }
      }
    }
  }

  public static CleanManager getInstance() {
    if (instance == null) {
      throw new IllegalStateException("You must be init CleanManager first");
    }

    return instance;
  }

  public boolean deletePaths(List<String> paths) {
    // This call is outside the try, so a null list throws to the caller instead of returning
    // false.
    int len = paths.size();
    try {
      for (int i = 0; i < len; i++) {
        ApkParser.deleteFile(paths.get(i));
      }
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public Observable<Boolean> cleanPathsAsync(List<String> paths) {
    return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
      emitter.onNext(deletePaths(paths));
      emitter.onComplete();
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }



}
