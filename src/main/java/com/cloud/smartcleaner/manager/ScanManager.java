/*
 * Coordinates two background scans and merges their results for one listener. startScan launches a
 * JunkScanTask for apk, log, temp and extra junk and an AwemeCacheScanTask for cache junk. Their
 * callbacks store the returned lists into the shared fields, forward per-item and per-scan events,
 * and set junkScanDone or sysCacheScanDone. notifyIfComplete proceeds only once both flags are
 * true, then fills junkGroup and calls onScanCompleted. init must run before getInstance, and
 * setListener before startScan for onScanStarted to be delivered.
 */
package com.cloud.smartcleaner.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.cloud.smartcleaner.model.bean.AppProcessInfo;
import com.cloud.smartcleaner.model.bean.JunkGroup;
import com.cloud.smartcleaner.model.bean.JunkInfo;
import com.cloud.smartcleaner.model.bean.JunkProcessInfo;
import com.cloud.smartcleaner.scan.AwemeCacheScanTask;
import com.cloud.smartcleaner.scan.JunkScanTask;
import com.cloud.smartcleaner.junk.callback.AwemeScanCallback;
import com.cloud.smartcleaner.junk.callback.JunkScanCallback;

import java.util.ArrayList;

public class ScanManager {

  private static ScanManager instance;

  private JunkScanTask junkScanTask;
  private AwemeCacheScanTask processScanTask;

  private ScanListener listener;

  private ArrayList<JunkInfo> tempJunks;
  private ArrayList<JunkInfo> apkJunks;
  private ArrayList<JunkInfo> logJunks;
  private ArrayList<JunkInfo> extraJunks;

  private ArrayList<JunkInfo> sysCacheJunks;
  private ArrayList<AppProcessInfo> processes;

  /**
   * Reused across scans, and each completed merge overwrites its temp, log, apk and sys cache
   * lists.
   */
  private JunkGroup junkGroup;

  private boolean junkScanDone;
  private boolean sysCacheScanDone;

  private ScanManager(Context context) {

    context.getApplicationContext();

    apkJunks = new ArrayList<>();
    logJunks = new ArrayList<>();
    tempJunks = new ArrayList<>();
    extraJunks = new ArrayList<>();

    sysCacheJunks = new ArrayList<>();
    processes = new ArrayList<>();
    junkGroup = new JunkGroup();
  }

  /**
   * The scanned and finished callbacks of both tasks call this, so the merge runs on whichever
   * call finds the other flag already set.
   */
  private void notifyIfComplete() {

    if (!junkScanDone || !sysCacheScanDone) {
      return;
    }

    ArrayList<JunkProcessInfo> runningProcs = new ArrayList<>();
    for (AppProcessInfo info : processes) {
      JunkProcessInfo junkProcessInfo = new JunkProcessInfo(info);
      junkProcessInfo.setCheck(true);
      runningProcs.add(junkProcessInfo);
    }

    // Category codes are 0 temp, 1 log, 2 apk and 3 sys cache. extraJunks reach the listener only
    // through onJunkScanned and are not merged into the group.
    junkGroup.setTempList(toProcessInfos(tempJunks, 0))
        .setLogList(toProcessInfos(logJunks, 1))
        .setApkList(toProcessInfos(apkJunks, 2))
        .setSysCacheList(toProcessInfos(sysCacheJunks, 3));
    // onScanFinished reaches here with no listener check of its own.
    if (listener != null) {
      listener.onScanCompleted(junkGroup);
    }
  }

  public static ScanManager getInstance() {
    if (instance == null) {
      throw new IllegalStateException("You must be init ScanManager first");
    }

    return instance;
  }

  public static void init(Context context) {
    if (instance == null) {
      synchronized (ScanManager.class) {
        if (instance == null) {
          instance = new ScanManager(context);
        }
      }
    }
  }

  /**
   * Each call replaces both tasks and clears the done flags, so the merge waits for this scan.
   */
  public void startScan() {
    junkScanDone = false;
    sysCacheScanDone = false;

    if (listener != null) {
      listener.onScanStarted();
    }

    // Each task gets a fresh callback that writes into this instance's fields, so a scan started
    // while another runs shares the same flags and lists.
    junkScanTask = new JunkScanTask(new JunkScanCallback() {

      @Override
      public void onScanStarted() {

      }

      @Override
      public void onScanFailed() {

        // A false flag makes notifyIfComplete return early until a later callback sets it true.
        junkScanDone = false;
      }

      @Override
      public void onJunkScanned(ArrayList<JunkInfo> apkJunkList, ArrayList<JunkInfo> logJunkList,
          ArrayList<JunkInfo> tempJunkList, ArrayList<JunkInfo> extraJunkList) {

        ScanManager.this.junkScanDone = true;

        ScanManager.this.apkJunks = apkJunkList;
        ScanManager.this.logJunks = logJunkList;
        ScanManager.this.tempJunks = tempJunkList;
        ScanManager.this.extraJunks = extraJunkList;

        // With no listener set, the lists are still stored but the merge is left to
        // onScanFinished.
        if (listener != null) {
          listener.onJunkScanned(apkJunks, logJunks, tempJunks, extraJunks);
          notifyIfComplete();
        }
      }

      @Override
      public void onJunkFound(JunkInfo jk) {
        if (listener != null) {
          listener.onJunkFound(jk);
        }
      }

      @Override
      public void onScanFinished() {
        // Cancels whichever of the two tasks is still RUNNING, including the other scan, before
        // marking this one done.
        ScanManager.this.cancelScans();

        junkScanDone = true;
        notifyIfComplete();
      }
    });
    junkScanTask.execute();

    processScanTask = new AwemeCacheScanTask(new AwemeScanCallback() {

      @Override
      public void onScanStarted() {

      }

      @Override
      public void onScanFailed() {
        sysCacheScanDone = false;
      }

      @Override
      public void onSysCacheScanned(ArrayList<JunkInfo> sysCacheList) {

        // The cache list is stored before notifying, so notifyIfComplete merges this result.
        sysCacheScanDone = true;

        sysCacheJunks = sysCacheList;
        if (listener != null) {
          listener.onSysCacheScanned(sysCacheJunks);
          notifyIfComplete();
        }
      }

      @Override
      public void onSysCacheFound(JunkInfo jk) {
        if (listener != null) {
          listener.onSysCacheFound(jk);
        }
      }

      @Override
      public void onScanFinished() {
        ScanManager.this.cancelScans();

        sysCacheScanDone = true;
        notifyIfComplete();
      }
    });
    processScanTask.execute();
  }

  public void setListener(ScanListener listener) {
    this.listener = listener;
  }

  // Flattens the children of each junk entry, tagging them with the given category type
  private ArrayList<JunkProcessInfo> toProcessInfos(ArrayList<JunkInfo> junks, int type) {
    ArrayList<JunkProcessInfo> processInfos = new ArrayList<>();
    // Only the children of each entry are emitted, never the entry itself. For entries with 3 and
    // 0 children the result has 3 items, each keeping its child's check state.
    for (JunkInfo junkInfo : junks) {
      for (int i = 0; i < junkInfo.getChildren().size(); i++) {
        JunkInfo c = junkInfo.getChildren().get(i);
        JunkProcessInfo procInfo = new JunkProcessInfo(c, type);
        procInfo.setCheck(c.isCheck());
        processInfos.add(procInfo);
      }
    }
    return processInfos;
  }

  public interface ScanListener {

    void onScanStarted();

    void onScanCompleted(JunkGroup group);

    void onJunkFound(JunkInfo jk);

    void onSysCacheFound(JunkInfo jk);

    void onJunkScanned(ArrayList<JunkInfo> apks, ArrayList<JunkInfo> logs,
        ArrayList<JunkInfo> temps, ArrayList<JunkInfo> trashes);

    void onSysCacheScanned(ArrayList<JunkInfo> caches);
  }

  /**
   * Tasks not in RUNNING state, whether pending or finished, are left alone, and cancel(true) also
   * allows the worker thread to be interrupted.
   */
  public void cancelScans() {

    if (junkScanTask != null && junkScanTask.getStatus() == AsyncTask.Status.RUNNING) {
      junkScanTask.cancel(true);
    }

    if (processScanTask != null && processScanTask.getStatus() == AsyncTask.Status.RUNNING) {
      processScanTask.cancel(true);
    }
  }
}
