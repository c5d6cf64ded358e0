/*
 * Downloads a URL to a file through a Retrofit service and reports the outcome to a Handler. It
 * posts DOWNLOAD_START when the request begins, what=100 progress messages from the main thread
 * while the body is read, and then DOWNLOAD_SUCCESS or DOWNLOAD_FAILURE. The constructor builds
 * the OkHttp client, the Retrofit instance and the service once, and every downloadPdf call on the
 * instance shares them along with the file and progress fields. There is no cancel flag here.
 */
package com.dravevel.resource.resource.investigation.download.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * Content: pdf下载工具类
 * 高级接口，可下载任意类型，面向接口
 */
public class PdfDownload {

    /**
     * Overwritten by each onNext with the file currently being written.
     */
    File file;

    // 下载分为 开始，成功，失败
    public static final int DOWNLOAD_START =0;
    public  static final int DOWNLOAD_SUCCESS =1;
    public static final int DOWNLOAD_FAILURE = 2;

    /**
     * Built once in the constructor and used for every downloadPdf call on this instance.
     */
    private RobustApiService service;
    private Retrofit retrofit;
    private OkHttpClient client;

    private Handler handler;
    /**
     * The threshold of the download in progress; each response starts it from 0 again.
     */
    long newProgress = 0,progres = 0;

    public PdfDownload(final Handler handler) {
        super();
        this.handler=handler;

        // A 10-second connect timeout; the other timeouts keep OkHttp's defaults.
        client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(final Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        // Resetting before the body is wrapped makes a second download on the same
                        // instance report 10, 20 and so on again. Without the reset it would stay
                        // silent until it passed the previous run's last percentage.
                        progres = 0;

                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(),new ProgressListener() {

                                    @Override
                                    public void onProgress(final long progress, final long total, boolean done) {
                                        // The Observable runs synchronously on the thread that
                                        // calls onProgress; observeOn only moves the consumer to
                                        // the main thread, where the handler message is built.
                                        Observable.create(new ObservableOnSubscribe<Long>() {
                                            @Override
                                            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                                                // For example, 3,000 of 10,000 bytes gives 30, which
                                                // is reported; 35 is not. An unknown (-1) or zero
                                                // total reports nothing.
                                                newProgress = total > 0 ? progress * 100 / total : 0;
                                                // Values equal to or below the last delivered
                                                // percentage are dropped, so once 100 has been
                                                // delivered it is not sent again for this response.
                                                if (newProgress > progres) {
                                                    if (newProgress % 10 == 0) {
                                                        emitter.onNext(newProgress);
                                                    }
                                                }
                                            }
                                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                // progres is written on the main thread when the
                                                // value is delivered, not when it is computed.
                                                progres = aLong;
                                                Log.i("log", "accept: " + aLong);
                                                Message msg = new Message();
                                                // what=100 lies outside the 0 to 2 range of the
                                                // status codes. The bundle carries a constant 10
                                                // under "process" plus the bytes read and the
                                                // reported total.
                                                msg.what = 100;
                                                Bundle data = new Bundle();
                                                data.putInt("process", 10);
                                                data.putLong("localSize", progress);
                                                data.putLong("lRemoteSize", total);
                                                msg.setData(data);
                                                handler.sendMessage(msg);
                                            }
                                        });
                                    }
                                }))
                                .build();
                    }
                }).build();

        // Retrofit needs a base URL to build; the url argument of downloadPdf is passed on to
        // retrofitApiDownload.
        retrofit= new Retrofit.Builder().addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(client)
                .baseUrl("http://www.baidu.com/")
                .build();

        service= retrofit.create(RobustApiService.class);


    }

    /**
     * 下载pdf到本地
     * @param path
     * @param fileName
     */
    public void downloadPdf(String url, final String path, final String fileName, final String tag){
        // A null or blank path or fileName returns silently, before START is posted; url is not
        // checked here.
        if (path ==null || "".equals(path.trim())){
            return;
        }
        if (fileName ==null || "".equals(fileName.trim())){
            return;
        }
        handler.obtainMessage(PdfDownload.DOWNLOAD_START).sendToTarget();
        // The request runs on an io thread and onNext on a new thread, so downloadPdf returns at
        // once and the outcome arrives only as a handler message.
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
                            // Missing parent directories are created; an existing file with the
                            // same name is truncated when opened.
                            if(!file.getParentFile().exists()) file.getParentFile().mkdirs();
                            fos = new FileOutputStream(file);
                            buffer = new BufferedInputStream(is);
                            int len = 0;
                            byte[] b = new byte[1024];
                            while ((len = buffer.read(b)) != -1) {
                                fos.write(b, 0, len);
                                fos.flush();
                            }
                            // On an exception the catch below closes the streams and removes the
                            // partial file.
                            fos.close();
                            buffer.close();
                            is.close();
                            //发送结束消息
                            handler.obtainMessage(PdfDownload.DOWNLOAD_SUCCESS).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // This catches any Exception, not only IOException. The file is
                            // deleted only when fos was opened, since a failure before that point
                            // creates no file to remove.
                            responseBody.close();
                            if (fos != null) {
                                try { fos.close(); } catch (IOException ignored) { }
                                new File(path, fileName).delete();
                            }
                            handler.obtainMessage(PdfDownload.DOWNLOAD_FAILURE).sendToTarget();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors arrive here before any file is created, so only the
                        // FAILURE message is needed.
                        handler.obtainMessage(PdfDownload.DOWNLOAD_FAILURE).sendToTarget();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
