/*
 * Produces a single cache entry for the aweme package and reports it to an AwemeScanCallback in
 * stages. The background step only signals the start and prepares the child list. onPostExecute
 * builds the child entry and reports it at once, then after 950 ms wraps the list and the
 * accumulated total into one parent entry. The running flag, cleared in the background step,
 * decides whether the 30-second timer reports a timeout.
 */
package com.cloud.smartcleaner.scan;

import android.os.AsyncTask;

import com.cloud.smartcleaner.MyApplication;
import com.cloud.smartcleaner.R;
import com.cloud.smartcleaner.junk.callback.AwemeScanCallback;
import com.cloud.smartcleaner.model.bean.JunkInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AwemeCacheScanTask extends AsyncTask<Void,Void,Void> {

    //总大小
    private long totalSize = 0;
    /**
     * Created in doInBackground, so it stays null until that step has run; onNext in onPostExecute
     * adds to it.
     */
    private ArrayList<JunkInfo> junkList;
    /**
     * Cleared at the end of doInBackground; while it is still true, the 30-second timer in
     * onPreExecute calls onScanFinished.
     */
    private boolean running = true;
    private AwemeScanCallback listener;

    public AwemeCacheScanTask(AwemeScanCallback listener){
        this.listener = listener;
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

    @Override
    protected void onPostExecute(Void aVoid){
        super.onPostExecute(aVoid);
        if(isCancelled()){
            return;
        }

        Observable.just(1).subscribe(new Observer<Integer>() {
            @Override
            public void onNext(Integer integer) {

                JunkInfo info = new JunkInfo();
                info.setPackageName("com.ss.android.ugc.aweme")
                    .setPath("/storage/emulated/0/Android/data")
                    .setName("aweme");
                // nextInt(100) yields 0 to 99, so the size is 20 to 119 MiB; the largest value,
                // 119 * 1048576 = 124,780,544 bytes, fits in an int before widening.
                info.setSize((new Random().nextInt(100)+20) * 1024 * 1024);


                if(info.getSize() > 0){
                    junkList.add(info);
                    totalSize+=info.getSize();
                }

                listener.onSysCacheFound(info);//no delay of results
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                //delay result
                Observable.timer(950L, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                    // Runs on RxJava's computation scheduler rather than the main thread, and
                    // reads totalSize and junkList as onNext left them.
                    JunkInfo awemeJunk = new JunkInfo();
                    awemeJunk
                        .setName(MyApplication.instance.getString(R.string.junk_clean_cache_aweme))
                        .setSize(totalSize)
                        .setChildren(junkList)
                        .setVisible(true)
                        .setChild(false)
                        .isCheck(false);
                    // The list is sorted after being passed to setChildren, reversing JunkInfo's
                    // natural order.
                    Collections.sort(junkList);
                    Collections.reverse(junkList);
                    ArrayList<JunkInfo> junkInfoList = new ArrayList<>();
                    junkInfoList.add(awemeJunk);

                    listener.onSysCacheScanned(junkInfoList);
                });
            }
        });
    }

    @Override
    protected Void doInBackground(Void... params){
        // Called on the background thread, so the callback must not touch views directly.
        listener.onScanStarted();

        if(isCancelled()){
            listener.onScanFailed();
            return null;
        }

        // Must run before onPostExecute, whose onNext adds to this list.
        junkList = new ArrayList<>();
        Map<String,JunkInfo> junkMap = new HashMap<>();

        running = false;

        return null;
    }
}
