package app.net.api;

import com.zalroren.http.bean.req.BeautyReq;
import com.zalroren.http.bean.req.CutAndDress;
import com.zalroren.http.bean.req.CutCheckPhotoReq;
import com.zalroren.http.bean.req.CutOutReq;
import com.zalroren.http.bean.res.BeautyRes;
import com.zalroren.http.bean.res.CutAndDressRes;
import com.zalroren.http.bean.res.CutCheckPhotoRes;
import com.zalroren.http.bean.res.CutOutRes;
import com.zalroren.http.bean.res.OssRes;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
* 照片处理请求数据的API
*/
public interface PhotoApi {

    /**
     * 图片美颜接口
     * @param fileParam 请求参数{@link BeautyReq}
     * @return {@link BeautyRes}
     */
    @POST("https://apicall.id-photo-verify.com/api/sdk_cut_pic")
    Observable<BeautyRes> beautify(@Body BeautyReq fileParam);

    /**
     * 人像面部抠图
     * @param photoParam req
     * @return {@link CutCheckPhotoRes}
     */
    @POST("https://apicall.id-photo-verify.com/api/cut_check_pic")
    Observable<CutCheckPhotoRes> checkCutPhoto(@Body CutCheckPhotoReq photoParam);

    /**
     * 抠图和换装
     * /api/cut_change_clothes
     * @param req request
     *{@link CutAndDress}
     * @return {@link CutAndDressRes}
     */
    @POST("https://apicall.id-photo-verify.com/api/cut_change_clothes")
    Observable<CutAndDressRes> changeClothes(@Body CutAndDress req);

    /**
     * 抠图
     * /api/cutout_pic
     * @return {@link CutOutRes}
     */
    @POST("https://apicall.id-photo-verify.com/api/cutout_pic")
    Observable<CutOutRes> cutOut(@Body CutOutReq req);

    /** 获取上传策略 */
    @GET("https://apicall.id-photo-verify.com/api/get_upload_policy")
    Observable<OssRes> getUploadPolicy(@Query("file_name") String fileName);

    /** 上传文件到 OSS */
    @Multipart
    @POST("")
    Observable<Object> uploadToOss(@Url String url,
                               @Part("key") RequestBody key,
                               @Part("OSSAccessKeyId") RequestBody accessKeyId,
                               @Part("signature") RequestBody signature,
                               @Part("policy") RequestBody policy,
                               @Part MultipartBody.Part part);
}
