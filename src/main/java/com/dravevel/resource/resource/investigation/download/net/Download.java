/*
 * Downloads a URL through a Retrofit service and either writes the body to a file or, in the
 * blocking overload, returns it as a byte array. It reports to the caller only through messages
 * posted to the Handler given to the constructor. The constructor builds one OkHttp client whose
 * interceptor wraps every response body, so read progress becomes what=100 messages on the main
 * thread. Each download method posts DOWNLOAD_START, and the file-writing ones later post
 * DOWNLOAD_SUCCESS or DOWNLOAD_FAILURE. The file, progress and finished fields are shared by every
 * request on one instance, and setFinished(true) turns the next delivered progress step into a
 * cancel of the call.
 */
package com.dravevel.resource.resource.investigation.download.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dravevel.daqappfix.net.ProgressListener;
import com.dravevel.daqappfix.net.ProgressResponseBody;
import com.dravevel.daqappfix.net.RobustApiService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Content: 文件下载工具类
 * 高级接口，可下载任意类型，面向接口
 */
public class Download {

    /**
     * Target of the most recent file-writing call; each onNext overwrites it, so with overlapping
     * downloads it holds whichever file was opened last.
     */
    File file;

    /**
     * Message what codes posted to the handler: START before a request, then SUCCESS or FAILURE
     * from the file-writing methods. Progress messages use 100, so they never collide with these
     * three.
     */
    public static final int DOWNLOAD_START =0;

    public  static final int DOWNLOAD_SUCCESS =1;

    public static final int DOWNLOAD_FAILURE = 2;

    private RobustApiService service;

    private Retrofit retrofit;

    private OkHttpClient client;

    private Handler handler;

    /**
     * Result buffer of the blocking downloadPdf; it is reset to an empty array at the start of
     * each call, so a failed request does not return the bytes of an earlier one.
     */
    private  byte[] datas = "".getBytes();

    /**
     * Read by the progress consumer on the main thread: while true, each delivered progress step
     * cancels the current call instead of posting a message. Only setFinished changes it, so it
     * stays true for later downloads until it is set back to false.
     */
    private  Boolean finished = false;

    /**
     * newProgress is the latest whole percentage, computed on the reading thread; progres is the
     * last percentage delivered to the main thread and is used to skip values that are not above
     * it.
     */
    long newProgress = 0,progres = 0;
    public Download(final Handler handler) {
        super();
        this.handler=handler;
        // A 10-second connect timeout applies to every request made through this client; the other
        // timeouts keep OkHttp's defaults.
        client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(final Chain chain) throws IOException {
                        // The interceptor sees the response after its headers arrive and swaps in
                        // a ProgressResponseBody, so the listener below is attached to the body
                        // that the download methods read.
                        Response originalResponse = chain.proceed(chain.request());
                        // Each download reports its progress from 0 again.
                        progres = 0;

                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(),new ProgressListener() {

                                    @Override
                                    public void onProgress(final long progress, final long total, boolean done) {
                                          // No subscribeOn is set, so the percentage is computed
                                          // synchronously on whatever thread calls onProgress;
                                          // only the delivery is moved to the main thread by
                                          // observeOn.
                                          Observable.create(new ObservableOnSubscribe<Long>() {
                                              @Override
                                              public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                                                  // Integer percentage: 2,500 of 10,000 bytes gives
                                                  // 25. An unknown (-1) or zero total reports nothing.
                                                  newProgress = total > 0 ? progress * 100 / total : 0;
                                                  // Only values above the last delivered one that are
                                                  // also a multiple of 10 pass. After 20 has been
                                                  // delivered, 25 and 20 are dropped and 30 is
                                                  // emitted.
                                                  if (newProgress > progres) {
                                                      if (newProgress % 10 == 0) {
                                                          emitter.onNext(newProgress);
                                                      }
                                                  }
                                              }
                                          }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                              @Override
                                              public void accept(Long aLong) throws Exception {
                                                  // Updated on the main thread when the value is
                                                  // delivered, not when it is computed on the reading
                                                  // thread.
                                                  progres = aLong;
                                                  Log.i("log", "accept: " + aLong);
                                                  Message msg = new Message();
                                                  if (finished == true) {
                                                      // Cancelling the OkHttp call makes further reads of
                                                      // the body fail, which in the file-writing methods
                                                      // ends in the IOException branch and
                                                      // DOWNLOAD_FAILURE. No progress message is posted
                                                      // for this step.
                                                      chain.call().cancel();
                                                  } else {
                                                      // Progress message: what 100, with a constant 10
                                                      // under "process", the bytes read so far under
                                                      // "localSize" and the reported total under
                                                      // "lRemoteSize".
                                                      msg.what = 100;
                                                      Bundle data = new Bundle();
                                                      data.putInt("process", 10);
                                                      data.putLong("localSize", progress);
                                                      data.putLong("lRemoteSize", total);
                                                      msg.setData(data);
                                                      handler.sendMessage(msg);
                                                  }
                                              }
                                          });
                                    }
                                }))
                                .build();
                    }
                }).build();

        // Retrofit requires a base URL when it is built; the url argument of each download call is
        // passed on to retrofitApiDownload.
        retrofit= new Retrofit.Builder().addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(client)
                .baseUrl("http://www.baidu.com/")
                .build();

        service= retrofit.create(RobustApiService.class);


    }

    /**
     * Writes the body at url to path/fileName. A null or blank path or fileName returns without
     * posting any message. Otherwise START is posted at once, the request runs on an io thread and
     * the body is read on a new thread, so the method returns before the download ends.
     */
    public void download (String url, final String path, final String fileName, final String tag){
        if (path ==null || "".equals(path.trim())){
            return;
        }
        if (fileName ==null || "".equals(fileName.trim())){
            return;
        }
        handler.obtainMessage(Download.DOWNLOAD_START).sendToTarget();
        service.retrofitApiDownload(url,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<ResponseBody>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(ResponseBody responseBody) {
                                   InputStream is = null;
                                   FileOutputStream fos = null;
                                   BufferedInputStream buffer;
                                   try {
                                       is = responseBody.byteStream();
                                       // Missing parent directories are created first;
                                       // FileOutputStream then truncates any existing file of that
                                       // name.
                                       file=new File(path, fileName);
                                       if(!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                       fos = new FileOutputStream(file);
                                       buffer = new BufferedInputStream(is);
                                       int len = 0;
                                       byte[] b = new byte[1024];
                                       // Each 1 KB chunk is flushed straight away, so the file on
                                       // disk grows as the progress messages arrive.
                                       while ((len = buffer.read(b)) != -1) {
                                           fos.write(b, 0, len);
                                           fos.flush();
                                       }
                                       fos.close();
                                       buffer.close();
                                       is.close();
                                       //发送结束消息
                                       handler.obtainMessage(Download.DOWNLOAD_SUCCESS).sendToTarget();
                                   } catch (IOException e) {
                                       // Any IOException while opening, reading or writing ends
                                       // here; what was written so far stays in the file.
                                       handler.obtainMessage(Download.DOWNLOAD_FAILURE).sendToTarget();
                                       e.printStackTrace();
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Errors from the request itself, raised before any body
                                   // reaches onNext, are reported with the same FAILURE code as
                                   // write failures.
                                   handler.obtainMessage(Download.DOWNLOAD_FAILURE).sendToTarget();
                               }

                               @Override
                               public void onComplete() {

                               }
                          });
    }

    /**
     * 下载pdf到本地
     * @param path
     * @param fileName
     */
    public void downloadPdf(String url, final String path, final String fileName, final String tag){
        // Runs exactly the same steps as download, including the shared file field and the FAILURE
        // message on IOException; only the name differs.
        if (path ==null || "".equals(path.trim())){
            return;
        }
        if (fileName ==null || "".equals(fileName.trim())){
            return;
        }
        handler.obtainMessage(Download.DOWNLOAD_START).sendToTarget();
        service.retrofitApiDownload(url,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<ResponseBody>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(ResponseBody responseBody) {
                                   InputStream is = null;
                                   FileOutputStream fos = null;
                                   BufferedInputStream buffer;
                                   try {
                                       is = responseBody.byteStream();
                                       file=new File(path, fileName);
                                       if(!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                       fos = new FileOutputStream(file);
                                       buffer = new BufferedInputStream(is);
                                       int len = 0;
                                       byte[] b = new byte[1024];
                                       while ((len = buffer.read(b)) != -1) {
                                           fos.write(b, 0, len);
                                           fos.flush();
                                       }
                                       fos.close();
                                       buffer.close();
                                       is.close();
                                       //发送结束消息
                                       handler.obtainMessage(Download.DOWNLOAD_SUCCESS).sendToTarget();
                                   } catch (IOException e) {
                                       handler.obtainMessage(Download.DOWNLOAD_FAILURE).sendToTarget();
                                       e.printStackTrace();
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   handler.obtainMessage(Download.DOWNLOAD_FAILURE).sendToTarget();
                               }

                               @Override
                               public void onComplete() {

                               }
                           });
    }

    /**
     * Blocks until the request finishes and returns the downloaded bytes, or an empty array when
     * it fails. Progress and the START message are still sent.
     */
    public byte[] downloadPdf(String url,String tag){
        // TextUtils.isEmpty also covers null, so a null or empty url returns an empty array
        // without posting START.
        if (TextUtils.isEmpty(url)){
            return "".getBytes();
        }
        handler.obtainMessage(Download.DOWNLOAD_START).sendToTarget();
        datas = "".getBytes();
        // blockingSubscribe runs the observer callbacks on the calling thread after observeOn
        // hands them over. The method therefore does not return until the body has been read or an
        // error arrives, while progress messages still go through the main thread.
        service.retrofitApiDownload(url,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .blockingSubscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        InputStream inputStream = null;
                        ByteArrayOutputStream swapStream = null;//将输入流转换为字节流，并且这里使用到了ByteArrayOutputStream
                        try {
                            inputStream =  responseBody.byteStream();
                            swapStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024*4];//每次存储的长度
                            int rc = 0;//存储每次获取数据的长度

                            // The whole body is held in memory. It is assigned to datas only after
                            // the loop ends, so a read failure leaves the empty array that was set
                            // before the request.
                            while ((rc = inputStream.read(buffer)) != -1) {
                                swapStream.write(buffer,0,rc);
                            }
                            //做关闭操作
                            inputStream.close();
                            swapStream.close();
                            //把字节输出流变为字节数组
                            datas = swapStream.toByteArray();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    // No FAILURE message is posted here; the caller gets the empty array.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Holds the bytes from onNext, or the empty array if onError ran or reading failed.
        return datas;
    }

    /**
     * Only affects progress delivery: once true, the next progress value that passes the tens
     * check cancels the running request.
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
