/*
 * Runs the app's picture network work: fetching images by address or by app key and file name,
 * saving them, requesting a beauty effect, and uploading bytes under a server-issued upload
 * policy. Every method returns at once and reports through a nested callback interface. The OkHttp
 * loaders call back on OkHttp's worker thread, while the RxJava pipelines work on the io scheduler
 * and deliver on the main thread. Rx subscriptions are collected in disposables, so dispose
 * cancels every pending one. uploadPic also leaves picKey and originPicUrl set for later reads.
 */
package app.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.idphoto.FairLevel;
import com.zalroren.BaseApplication;
import com.zalroren.download.DownLoad;
import com.zalroren.http.bean.req.BeautyReq;
import com.zalroren.http.bean.res.BeautyRes;
import com.zalroren.http.bean.res.CutCheckPhotoRes;
import com.zalroren.http.bean.res.OssRes;
import com.umeng.umcrash.UMCrash;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.net.api.PhotoApi;
import app.net.component.DaggerAppComponent;
import app.net.module.NetworkModule;
import app.storage.AppStorage.PhotoFile;
import app.navigation.AppNavigator;
import common.util.LogUtil;
import core.net.exception.ApiException;
import lib.base.core.log.ErrorLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class PhotoProcessor {
    /**
     * Obtained from a Dagger component built in the constructor; every Rx method below makes its
     * network calls through it.
     */
    public PhotoApi repository;
    /**
     * Receives every Rx subscription in onSubscribe, so a single dispose call cancels all pending
     * beauty, upload and download pipelines.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * picKey and originPicUrl are set inside uploadPic from the policy response, before the file
     * is posted, so they hold the latest policy's values even if the storage upload then fails.
     */
    public String picKey;
    public String originPicUrl;
    public CutCheckPhotoRes cutCheckResult;

    /**
     * Each instance builds its own component with a new NetworkModule and keeps only the photo API
     * the component provides.
     */
    public PhotoProcessor() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.networkModule = new NetworkModule();
        repository = builder.build().photoApiProvider.get();
    }

    // ============== 主要公开方法 ==============

    /**
     * 使用 OkHttp 从 URL 加载图片并转换为 ImageResult
     */
    public void loadImageFromUrl(String url, DownloadCallback callback) {
        // A new OkHttpClient is built on every call; the plain GET runs asynchronously through
        // enqueue at the end, and both callbacks fire on an OkHttp worker thread rather than the
        // main thread.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        Call call = okHttpClient.newCall(requestBuilder.build());

        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String s = "rescode=" + ErrorLogger.getErrorMessage(e);
                Log.e(LogUtil.TAG, s);
                callback.onError(ErrorLogger.getErrorMessage(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked, so the body of an error response also goes on to
                // the checks below and is rejected only if it is empty or cannot be decoded as a
                // bitmap.
                String logMessage = "rescode=" + response;
                Log.e(LogUtil.TAG, logMessage);

                PhotoFile photoFile = new PhotoFile("PICTURE_EFFECT");

                // 获取响应体的字节数组
                byte[] imageBytes = response.body().bytes();

                // bytes() reads the whole body into memory; a zero-length body is reported with
                // the link-invalid message and nothing is saved.
                if (imageBytes == null || imageBytes.length <= 0) {
                    callback.onError("链接失效");
                    return;
                }

                // photoFile carries the raw downloaded bytes into saveImage; its extra field is
                // read right afterwards as the result's file name.
                photoFile.tag = imageBytes;

                Uri uri = AppNavigator.saveImage(BaseApplication.application, photoFile);
                ImageResult imageResult = new ImageResult();
                imageResult.uri = uri;
                imageResult.bytes = imageBytes;
                imageResult.fileName = photoFile.extra; // 填充文件名

                String absolutePath = BaseApplication.application.getFilesDir().getAbsolutePath();
                // The name is the current time in milliseconds, so two downloads finishing in the
                // same millisecond resolve to the same path and the second write replaces the
                // first.
                File outFile = new File(absolutePath + File.separator + System.currentTimeMillis() + ".jpg");
                // The parent directory and the empty file are created only when the file is
                // missing, before the compressed bytes are written into it.
                if (!outFile.exists()) { outFile.getParentFile().mkdirs(); outFile.createNewFile(); }

                // 压缩为 JPEG 并写入文件
                ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                // Decoding happens after saveImage, so bytes that are not a valid image are
                // already stored through saveImage when the link-invalid error is reported.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageResult.bytes, 0, imageResult.bytes.length);
                if (bitmap == null) {
                    callback.onError("链接失效");
                    return;
                }
                // Quality 20 of 100 favours small size; only outFile gets the compressed JPEG,
                // while imageResult.bytes keeps the original download.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, jpegStream);
                try (FileOutputStream fos = new FileOutputStream(outFile)) {
                    fos.write(jpegStream.toByteArray());
                    fos.flush();
                }

                // On success all four result fields are set: the saveImage uri, the original
                // bytes, the saved name and the path of the compressed JPEG.
                imageResult.filePath = outFile.getAbsolutePath();
                callback.onImageDownloaded(imageResult);
            }
        };

        call.enqueue(responseCallback);
    }

    /**
     * Follows the same steps as loadImageFromUrl; the only difference is that key is passed into
     * the PhotoFile handed to saveImage.
     */
    public void loadImageFromUrlWithKey(String url, String key, DownloadCallback callback) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        Call call = okHttpClient.newCall(requestBuilder.build());

        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String s = "rescode=" + ErrorLogger.getErrorMessage(e);
                Log.e(LogUtil.TAG, s);
                callback.onError(ErrorLogger.getErrorMessage(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String logMessage = "rescode=" + response;
                Log.e(LogUtil.TAG, logMessage);

                PhotoFile photoFile = new PhotoFile("PICTURE_EFFECT", key);

                // 获取响应体的字节数组
                byte[] imageBytes = response.body().bytes();

                if (imageBytes == null || imageBytes.length <= 0) {
                    callback.onError("链接失效");
                    return;
                }

                photoFile.tag = imageBytes;

                Uri uri = AppNavigator.saveImage(BaseApplication.application, photoFile);
                ImageResult imageResult = new ImageResult();
                imageResult.uri = uri;
                imageResult.bytes = imageBytes;
                imageResult.fileName = photoFile.extra; // 填充文件名

                String absolutePath = BaseApplication.application.getFilesDir().getAbsolutePath();
                File outFile = new File(absolutePath + File.separator + System.currentTimeMillis() + ".jpg");
                if (!outFile.exists()) { outFile.getParentFile().mkdirs(); outFile.createNewFile(); }

                // 压缩为 JPEG 并写入文件
                ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageResult.bytes, 0, imageResult.bytes.length);
                if (bitmap == null) {
                    callback.onError("链接失效");
                    return;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, jpegStream);
                try (FileOutputStream fos = new FileOutputStream(outFile)) {
                    fos.write(jpegStream.toByteArray());
                    fos.flush();
                }

                imageResult.filePath = outFile.getAbsolutePath();
                callback.onImageDownloaded(imageResult);
            }
        };

        call.enqueue(responseCallback);
    }

    /**
     * 通过 DownLoad 下载图片，并保存为 JPEG 文件
     */
    public final void downloadPic(String appKey, String fileName, DownloadCallback callback) {
        // The chain builds a DownLoad.Request from appKey and fileName, posts it synchronously on
        // the io thread, saves the raw bytes through saveImage, and then writes the compressed
        // JPEG copy. Each map casts its input to the type the previous step returned.
        Observable.just(appKey).map(new Function() {
            @Override
            public Object apply(Object input) {
                DownLoad.Request request = new DownLoad.Request();
                request.app_key = appKey;
                request.file_name = fileName;
                return request;
            }
        }).map(new Function() {
            @Override
            public Object apply(Object input) {
                DownLoad.Request post = (DownLoad.Request) input;
                byte[] imageBytes = new DownLoad().downloadPost("https://apicall.id-photo-verify.com/api/take_cut_pic", post);
                // In RxJava 2 a map that returns null makes the stream emit a
                // NullPointerException, so a failed download arrives in onError rather than in the
                // null branch of onNext.
                if (imageBytes == null) return null;

                PhotoFile photoFile = new PhotoFile("PICTURE_EFFECT");
                photoFile.tag = imageBytes;
                Uri uri = AppNavigator.saveImage(BaseApplication.application, photoFile);

                ImageResult imageResult = new ImageResult();
                imageResult.uri = uri;
                imageResult.bytes = imageBytes;
                imageResult.fileName = photoFile.extra; // 填充文件名
                return imageResult;
            }
        }).map(new Function() {
            @Override
            public Object apply(Object input) throws IOException {
                ImageResult imageResult = (ImageResult) input;
                String absolutePath = BaseApplication.application.getFilesDir().getAbsolutePath();
                File outFile = new File(absolutePath + File.separator + System.currentTimeMillis() + ".jpg");
                if (!outFile.exists()) { outFile.getParentFile().mkdirs(); outFile.createNewFile(); }

                // 压缩为 JPEG 并写入文件
                ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageResult.bytes, 0, imageResult.bytes.length);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, jpegStream);
                try (FileOutputStream fos = new FileOutputStream(outFile)) {
                    fos.write(jpegStream.toByteArray());
                    fos.flush();
                }

                imageResult.filePath = outFile.getAbsolutePath();
                return imageResult;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() { }
                    @Override
                    public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override
                    public void onNext(Object result) {
                        ImageResult res = (ImageResult) result;
                        if (res != null) {
                            callback.onImageDownloaded(res);
                        } else {
                            callback.onError("uri=null");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures go to the crash-reporting custom log, tagged with the requested
                        // file name, before the caller is told.
                        UMCrash.generateCustomLog(e, "downloadPic()：file_name=" + fileName);
                        callback.onError(ErrorLogger.getErrorMessage(e));
                    }
                });
    }

    /**
     * 通过 DownLoad 下载图片字节
     */
    public final void downloadPicBytes(String appKey, String fileName, boolean isJumpFrom, ImageBytesCallback callback) {
        // Sends the same request as downloadPic but keeps the bytes in memory and writes no JPEG
        // file, so filePath is never set; uri and fileName are filled only when isJumpFrom is
        // true.
        Observable.just(appKey).map(new Function() {
            @Override
            public Object apply(Object input) {
                DownLoad.Request request = new DownLoad.Request();
                request.app_key = appKey;
                request.file_name = fileName;
                return request;
            }
        }).map(new Function() {
            @Override
            public Object apply(Object input) {
                DownLoad.Request post = (DownLoad.Request) input;
                byte[] imageBytes = new DownLoad().downloadPost("https://apicall.id-photo-verify.com/api/take_cut_pic", post);
                if (imageBytes == null) return null;

                ImageResult imageResult = new ImageResult();
                imageResult.bytes = imageBytes;
                return imageResult;
            }
        }).map(new Function() {
            @Override
            public Object apply(Object input) {
                ImageResult imageResult = (ImageResult) input;
                // The null checks guard the save step; a null result cannot actually arrive here,
                // because the previous map returning null already turned into an error.
                if (isJumpFrom && imageResult != null && imageResult.bytes != null) {
                    PhotoFile photoFile = new PhotoFile("PICTURE_EFFECT");
                    photoFile.tag = imageResult.bytes;
                    imageResult.uri = AppNavigator.saveImage(BaseApplication.application, photoFile);
                    imageResult.fileName = photoFile.extra; // 填充文件名
                }
                return imageResult;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() { }
                    @Override
                    public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override
                    public void onNext(Object imageResult) {
                        ImageResult res = (ImageResult) imageResult;
                        if (res != null) {
                            callback.onImageBytes(res);
                        } else { callback.onError("uri=null"); }
                    }
                    @Override
                    public void onError(Throwable e) {
                        UMCrash.generateCustomLog(e, "downloadPicBytes()：file_name=" + fileName);
                        callback.onError(ErrorLogger.getErrorMessage(e));
                    }
                });
    }

    // ============== 业务方法 ==============

    public void applyBeautyEffect(String ossPath, FairLevel fairLevel,
                                  int specId, String clothes,
                                  List<Integer> dimensions, BeautyCallback callback) {
        // requireNonNull throws on the caller's thread, so a null path fails before any request is
        // built or scheduled.
        Objects.requireNonNull(ossPath, "item is null");
        Observable.just(ossPath).map(new Function() {
            @Override
            public Object apply(Object input) {
                String file = (String) input;
                BeautyReq req = new BeautyReq();
                // The request combines the caller's spec, clothes, fair level and image size with
                // a fixed app key and local beauty switched on.
                req.setApp_key("YOUR_BEAUTY_APP_KEY");
                req.setLocal_beauty(true);
                req.setSpec_id(specId);
                req.setFile(file);
                req.setClothes(clothes);
                req.setFair_level(fairLevel);
                req.setImg_size(dimensions);
                return req;
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object v) {
                BeautyReq req = (BeautyReq) v;
                return repository.beautify(req);
            }
        }, false, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override
                    public void onNext(Object o) {
                        BeautyRes beautyRes = (BeautyRes) o;
                        // A response that arrives with any code other than 200 goes to onError
                        // with the server's error text; transport failures take the onError path
                        // below instead.
                        if (beautyRes.getCode() != 200) {
                            callback.onError(beautyRes.getError());
                        } else {
                            callback.onBeautyResult(beautyRes);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        callback.onError(ErrorLogger.getErrorMessage(e));
                    }
                });
    }

    public void uploadPic(String fileName, byte[] bytes, UploadCallback callback) {
        // Two chained calls: first fetch an upload policy for fileName, then post a multipart form
        // to the host named in that policy.
        Objects.requireNonNull(fileName, "item is null");
        Observable.just(fileName).flatMap(new Function() {
                    @Override
                    public Object apply(Object file_name) {
                        String name = (String) file_name;
                        return repository.getUploadPolicy(name);
                    }
                }, false, Integer.MAX_VALUE)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        OssRes res = (OssRes) o;
                        picKey = res.getResult().getKey();
                        originPicUrl = res.getResult().getOrigin_pic_url();
                        // The key, access key id, signature and policy parts are created with a
                        // null media type, so OkHttp writes them without a Content-Type header.
                        RequestBody keyBody = RequestBody.create(null, res.getResult().getKey());
                        RequestBody ossAccessKeyId = RequestBody.create(null, res.getResult().getOSSAccessKeyId());
                        RequestBody signature = RequestBody.create(null, res.getResult().getSignature());
                        RequestBody policy = RequestBody.create(null, res.getResult().getPolicy());
                        // The file part is always labelled image/jpg whatever the bytes contain,
                        // and carries fileName as its form filename.
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), bytes);
                        MultipartBody.Part bodyPart = MultipartBody.Part.createFormData("file", fileName, fileBody);
                        return repository.uploadToOss(res.getResult().getHost(), keyBody, ossAccessKeyId, signature, policy, bodyPart);
                    }
                }, false, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {
                        Log.e(LogUtil.TAG, "complete");
                    }
                    @Override
                    public void onSubscribe(Disposable d) { disposables.add(d); }
                    @Override
                    public void onNext(Object obj) {
                        // With a single policy item this runs once, after the storage post
                        // returns; the response body itself is not examined.
                        callback.onUploadSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // An ApiException with code 204 is passed on as the plain string "204" so
                        // callers can tell that case apart; other failures pass on ErrorLogger's
                        // message.
                        if (e instanceof ApiException && ((ApiException) e).code == 204) {
                            callback.onError("204");
                        } else {
                            callback.onError(ErrorLogger.getErrorMessage(e));
                        }
                    }
                });
    }

    // ============== 使用默认 app_key 下载图片字节 ==============

    public void downloadDefaultPic(String fileName, ImageBytesCallback callback) {
        // Uses a fixed app key with isJumpFrom false, so the result carries only the bytes, with
        // no uri, file name or file path.
        downloadPicBytes(
                "YOUR_DOWNLOAD_APP_KEY",
                fileName,
                false,
                callback
        );
    }

    // ============== 释放资源 ==============

    public void dispose() {
        // Cancels every pending Rx request together with its callback; because of the null check,
        // a second dispose call does nothing.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = null;
    }

    // ============== 回调接口定义 ==============

    /**
     * 通用失败回调接口
     */
    public interface FailureCallback {
        /**
         * Shared error channel; the message is a server error text, the string "204", "uri=null",
         * the link-invalid text or an ErrorLogger message.
         */
        void onError(String msg);
    }

    /**
     * 图片下载/加载成功回调
     */
    public interface DownloadCallback extends FailureCallback {
        /**
         * From the URL loaders and downloadPic; the result has uri, bytes, fileName and filePath
         * all set.
         */
        void onImageDownloaded(ImageResult imageResult);
    }

    /**
     * 图片字节加载成功回调
     */
    public interface ImageBytesCallback extends FailureCallback {
        /**
         * From downloadPicBytes; bytes are always set, uri and fileName only when the caller
         * passed isJumpFrom true.
         */
        void onImageBytes(ImageResult imageResult);
    }

    /**
     * 美颜结果回调
     */
    public interface BeautyCallback extends FailureCallback {
        /**
         * Called only for responses whose code is 200.
         */
        void onBeautyResult(BeautyRes res);
    }

    /**
     * 图片上传回调
     */
    public interface UploadCallback extends FailureCallback {
        /**
         * No data is passed; read picKey and originPicUrl on the processor for the uploaded
         * object's key and origin address.
         */
        void onUploadSuccess();
    }

    /**
     * 仅含失败回调
     */
    public interface SimpleCallback extends FailureCallback {
    }

    /**
     * 仅含失败回调
     */
    public interface ErrorOnlyCallback extends FailureCallback {
    }

    // ============== 图片处理结果数据结构 (用于回调) ==============

    public static class ImageResult {
        /**
         * Location returned by saveImage for the original bytes.
         */
        public Uri uri;
        /**
         * Absolute path of the quality-20 JPEG copy in the app's internal files directory.
         */
        public String filePath;
        /**
         * The bytes exactly as downloaded, before any compression.
         */
        public byte[] bytes;
        /**
         * 图片文件名/标识符
         */
        public String fileName;
    }
}
