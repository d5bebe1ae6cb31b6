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

import f.a.d_2;

import i.a0;
import i.v;

import l.j0.f_2;
import l.j0.l_2;
import l.j0.o;
import l.j0.q;
import l.j0.t;
import l.j0.y;

/**
* 照片处理请求数据的API
*/
public interface PhotoApi {

    /**
     * 图片美颜接口
     * @param fileParam 请求参数{@link BeautyReq}
     * @return {@link BeautyRes}
     */
    @o("http://apicall.id-photo-verify.com/api/sdk_cut_pic")
    d_2<BeautyRes> beautify(@l.j0.a BeautyReq fileParam);

    /**
     * 人像面部抠图
     * @param photoParam req
     * @return {@link CutCheckPhotoRes}
     */
    @o("http://apicall.id-photo-verify.com/api/cut_check_pic")
    d_2<CutCheckPhotoRes> checkCutPhoto(@l.j0.a CutCheckPhotoReq photoParam);

    /**
     * 抠图和换装
     * /api/cut_change_clothes
     * @param req request
     *{@link CutAndDress}
     * @return {@link CutAndDressRes}
     */
    @o("http://apicall.id-photo-verify.com/api/cut_change_clothes")
    d_2<CutAndDressRes> changeClothes(@l.j0.a CutAndDress req);

    /**
     * 抠图
     * /api/cutout_pic
     * @return {@link CutOutRes}
     */
    @o("http://apicall.id-photo-verify.com/api/cutout_pic")
    d_2<CutOutRes> cutOut(@l.j0.a CutOutReq req);

    /** 获取上传策略 */
    @f_2("http://apicall.id-photo-verify.com/api/get_upload_policy")
    d_2<OssRes> getUploadPolicy(@t("file_name") String tail);

    /** 上传文件到 OSS */
    @l_2
    @o("")
    d_2<Object> uploadToOss(@y String url,
                               @q("key") a0 key,
                               @q("OSSAccessKeyId") a0 accessKeyId,
                               @q("signature") a0 signature,
                               @q("policy") a0 policy,
                               @q v.b_2 part);
}
