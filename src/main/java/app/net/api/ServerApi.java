package app.net.api;

import com.zalroren.http.bean.req.FeedBackReq;
import com.zalroren.http.bean.res.CancelOrder;
import com.zalroren.http.bean.res.FeedBackRes;
import com.zalroren.http.bean.res.Orders;
import com.zalroren.http.bean.res.PriceSetupRes;
import com.zalroren.http.bean.res.RequestEventUpload;
import com.zalroren.http.bean.res.SetupRes;
import com.bramerix.identificaitonphoto.pay.entity.ObjResponseVo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 服务器的接口
 */
public interface ServerApi {

    /** 获取功能配置项*/
    @GET("v1/setup/listConfig")
    Observable<SetupRes> fetchSetupConfig(@QueryMap Map<String,Object> param);

    /** 上传操作日志 */
    @POST("v1/operationLog")
    Observable<Object> uploadOperationLog(@Body RequestEventUpload event);

    /** 获取订单 */
    @GET("v1/order")
    Observable<Orders> getOrders(@QueryMap Map<String,Object> query);

    /** 获取价格配置 */
    @GET("v1/priceSetup")
    Observable<PriceSetupRes> getPriceSetup(@QueryMap Map<String,Object> params);

    /**
     * 发送短信
     */
    @GET("v1/sendSms")
    Observable<ObjResponseVo> sendSmsCode(@QueryMap Map<String,String> params);

    /**
     * 校验短信
     */
    @GET("v1/checkSms")
    Observable<ObjResponseVo> checkSms(@QueryMap HashMap<String,String> params);

    /**
     * 意见反馈
     *
     * @return 反馈结果
     */
    @POST("v1/feedback")
    Observable<FeedBackRes> submitFeedback(@Body FeedBackReq req);

    /**
     * 取消订单
     * @return 取消订单结果
     */
    @DELETE("v1/order/{id}")
    Observable<CancelOrder> cancelOrder(@Path("id") String id);
}
