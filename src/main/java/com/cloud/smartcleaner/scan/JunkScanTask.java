/*
 * Walks external storage up to five directory levels deep and sorts each file into an APK, cache
 * or temp group using FileClassifier, reporting every match as it is found. Each group is a parent
 * JunkInfo whose children and size grow during the walk. After the walk, non-empty groups are
 * sorted and placed in per-category lists, which onPostExecute hands to the callback. A 30-second
 * timer started in onPreExecute reports onScanFinished if onPostExecute has not yet cleared the
 * running flag.
 */
package com.cloud.smartcleaner.scan;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.cloud.smartcleaner.MyApplication;
import com.cloud.smartcleaner.util.FileClassifier;
import com.cloud.smartcleaner.junk.callback.JunkScanCallback;
import com.cloud.smartcleaner.model.bean.ApkInfo;
import com.cloud.smartcleaner.model.bean.JunkInfo;
import com.cloud.smartcleaner.util.ApkParser;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class JunkScanTask extends AsyncTask<Void,Void,Void>{

    private JunkScanCallback listener;
    /**
     * Group parents that accumulate children and summed sizes; they are created once in the
     * constructor and never reset.
     */
    private JunkInfo apkJunk;
    private JunkInfo cacheJunk;
    private JunkInfo tempJunk;

    private ArrayList<JunkInfo> allResults;
    private ArrayList<JunkInfo> apkResults;
    private ArrayList<JunkInfo> cacheResults;
    private ArrayList<JunkInfo> tempResults;
    private ArrayList<JunkInfo> otherResults;

    /**
     * Cleared only in onPostExecute; the onPreExecute timer reads it to decide whether to report a
     * timeout.
     */
    private boolean running = true;
    /**
     * Recurses depth-first. The root is depth 0, and subdirectories are entered only while depth
     * is below 5, so files down to depth 5 are examined. A null listing or a cancellation ends the
     * current level early, leaving the groups with what was found so far.
     */
    private void scanDirectory(File dir,int depth){

        if(dir==null){
            return;
        }

        if(!dir.exists()){
            return;
        }

        if(depth > 5){
            return;
        }

        if(isCancelled()){
            return;
        }

        File[] files = dir.listFiles();

        if(files==null){
            return;
        }

        for(File file:files){

            if(isCancelled()){
                return;
            }

            if(file.isFile()){

                JunkInfo child = null;
                // The checks run in order, so a file matching several classifiers goes only into
                // the first group; files matching none are skipped.
                if(FileClassifier.isApkFile(file)){
                    child = createJunkInfo(file);
                    apkJunk.getChildren().add(child);
                    apkJunk.setSize(apkJunk.getSize()+child.getSize());

                    ApkInfo apkInfo = ApkParser.getApkInfo(file.getAbsolutePath());
                    // If parsing fails or yields no package name, the child keeps the true check
                    // flag set by createJunkInfo.
                    if(apkInfo != null && !TextUtils.isEmpty(apkInfo.getPackageName())){
                        // Each APK file keeps its own installed state as its check flag.
                        boolean isInstalled = isInstalledVersionAtLeast(apkInfo.getVersionCode(),apkInfo.getPackageName());
                        child.isCheck(isInstalled);
                    }
                }else if(FileClassifier.isCacheFile(file)){
                    child = createJunkInfo(file);
                    cacheJunk.getChildren().add(child);
                    cacheJunk.setSize(cacheJunk.getSize()+child.getSize());
                }else if(FileClassifier.isTempFile(file)){
                    child = createJunkInfo(file);
                    tempJunk.getChildren().add(child);
                    tempJunk.setSize(tempJunk.getSize()+child.getSize());
                }

                if(child!=null){
                    listener.onJunkFound(child);
                }

            }else{
                if(depth < 5){
                    scanDirectory(file,depth + 1);
                }
            }
        }
    }

    public JunkScanTask(JunkScanCallback listener){
        this.listener = listener;
        apkJunk = new JunkInfo();
        cacheJunk = new JunkInfo();
        tempJunk = new JunkInfo();

        allResults = new ArrayList<>();
        apkResults = new ArrayList<>();
        cacheResults = new ArrayList<>();
        tempResults = new ArrayList<>();
        otherResults = new ArrayList<>();
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();
        // reports a timeout if the scan is still running, and not cancelled, when the timer fires
        Observable.timer(30L, TimeUnit.SECONDS).subscribe(aLong -> {
            if(running && !isCancelled()){
                listener.onScanFinished();
            }
        });
    }

    /**
     * Every file entry starts checked; only the APK branch may clear that flag afterwards.
     */
    private JunkInfo createJunkInfo(File file){
        JunkInfo junkInfo = new JunkInfo();
        junkInfo.setSize(file.length())
                .setName(file.getName())
                .setPath(file.getAbsolutePath())
                .setChild(false)
                .setVisible(true)
                .isCheck(true);
        return junkInfo;
    }

    @Override
    protected Void doInBackground(Void... strings) {
        listener.onScanStarted();

        if(isCancelled()){
            listener.onScanFailed();
            return null;
        }

        File root = Environment.getExternalStorageDirectory();
        if(root!=null){
            scanDirectory(root,0);
        }

        // Only groups with a positive summed size are reported, so a group of zero-byte files is
        // dropped; children are ordered by reversing JunkInfo's natural order. This also runs
        // after a cancelled walk, on the partial results.
        if(apkJunk.getSize() > 0){
            Collections.sort(apkJunk.getChildren());
            Collections.reverse(apkJunk.getChildren());
            allResults.add(apkJunk);
            apkResults.add(apkJunk);
        }
        if(cacheJunk.getSize() > 0){
            Collections.sort(cacheJunk.getChildren());
            Collections.reverse(cacheJunk.getChildren());
            allResults.add(cacheJunk);
            cacheResults.add(cacheJunk);
        }
        if(tempJunk.getSize() > 0){
            Collections.sort(tempJunk.getChildren());
            Collections.reverse(tempJunk.getChildren());
            allResults.add(tempJunk);
            tempResults.add(tempJunk);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid){
        // AsyncTask does not call this for a cancelled task, so running stays true there and the
        // timer's own isCancelled check suppresses onScanFinished.
        listener.onJunkScanned(apkResults,cacheResults,tempResults,otherResults);
        // Cleared after the callback; if the 30-second timer fired first, the listener got
        // onScanFinished before these results.
        running = false;
        super.onPostExecute(aVoid);
    }

    /**
     * For example, an APK with versionCode 5 against an installed version 7 gives true. A package
     * that is not installed throws NameNotFoundException and gives false.
     */
    private boolean isInstalledVersionAtLeast(int versionCode,String packageName){
        boolean isInstalled = false;
        try{
            PackageManager pm = MyApplication.instance.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName,0);
            if(versionCode <= packageInfo.versionCode){
                isInstalled = true;
            }
        }catch (PackageManager.NameNotFoundException e){

        }
        return isInstalled;
    }
}
