package app.net.api;

import com.zalroren.http.bean.req.FeedBackReq;
import com.zalroren.http.bean.res.CancelOrder;
import com.zalroren.http.bean.res.FeedBackRes;
import com.zalroren.http.bean.res.Orders;
import com.zalroren.http.bean.res.PriceSetupRes;
import com.zalroren.http.bean.res.RequestEventUpload;
import com.zalroren.http.bean.res.SetupRes;
import com.bramerix.identificaitonphoto.pay.entity.ObjResponseVo;

import f.a.d_2;

import java.util.HashMap;
import java.util.Map;

import l.j0.f_2;
import l.j0.o;
import l.j0.s;
import l.j0.u;

/**
 * 服务器的接口
 */
public interface ServerApi {

    /** 获取功能配置项*/
    @f_2("v1/setup/listConfig")
    d_2<SetupRes> fetchSetupConfig(@u Map<String,String> param);

    /** 上传操作日志 */
    @o("v1/operationLog")
    d_2<Object> uploadOperationLog(@l.j0.a RequestEventUpload map);

    /** 获取订单 */
    @f_2("v1/order")
    d_2<Orders> getOrders(@u Map<String,Object> query);

    /** 获取价格配置 */
    @f_2("v1/priceSetup")
    d_2<PriceSetupRes> getPriceSetup(@u Map<String,String> params);

    /**
     * 发送短信
     */
    @f_2("v1/sendSms")
    d_2<ObjResponseVo> sendSms(@u HashMap<String,String> params);

    /**
     * 校验短信
     */
    @f_2("v1/checkSms")
    d_2<ObjResponseVo> checkSms(@u HashMap<String,String> params);

    /**
     * 意见反馈
     *
     * @return 反馈结果
     */
    @o("v1/feedback")
    d_2<FeedBackRes> submitFeedback(@l.j0.a FeedBackReq req);

    /**
     * 取消订单
     * @return 取消订单结果
     */
    @l.j0.b_2("v1/order/{id}")
    d_2<CancelOrder> cancelOrder(@s("id") String id);
}
