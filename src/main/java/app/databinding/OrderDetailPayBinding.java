/*
 * Holds thirteen views of the pay order detail screen as public final fields, each filled once
 * from a positional constructor argument. The parameter list is OrderDetailBinding's without
 * tvCanceld, so tvOpSave moves up to sixth and every later argument shifts one position earlier.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the activity_order_detail_pay binding (activity_order_detail without tv_canceld).
 * Parameters are positional; the fields carry the names OrderDetailPayActivity uses, and the
 * views it does not use are not stored.
 */
public abstract class OrderDetailPayBinding extends ViewDataBinding {
    public final ConstraintLayout topCard;
    public final ConstraintLayout infoCard;
    public final ImageView back;
    public final ImageView image;
    public final RecyclerView recyclerView;
    /**
     * saveButton comes from tvOpSave, the sixth argument here.
     */
    public final TextView saveButton;
    public final TextView payStatus;
    /**
     * createTime and orderId take the Content TextViews. Each one follows a same-typed label
     * argument that is not kept.
     */
    public final TextView createTime;
    public final TextView orderId;
    public final TextView payButton;
    /**
     * secondaryButton is fed tvOrerCancel, the TextView right after tvOrderPay.
     */
    public final TextView secondaryButton;
    public final TextView savePath;
    public final TextView price;

    public OrderDetailPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cslGoodsDetail, ConstraintLayout cslOrderInfo, ImageView ivBack,
            ImageView ivOrderCertificationPhoto, RecyclerView recyclerViewGoods, TextView tvOpSave,
            TextView tvOrderDetailTitle, TextView tvOrderInfoCreatetime, TextView tvOrderInfoCreatetimeContent,
            TextView tvOrderInfoOrderno, TextView tvOrderInfoOrdernoContent, TextView tvOrderInfoTitle,
            TextView tvOrderPay, TextView tvOrerCancel, TextView tvSavePath, TextView tvTitle, TextView tvTotalPrice,
            TextView tvTotalPriceTitle, View viewDivider, View viewDivider1, View viewDivider2, View viewDivider3,
            View viewStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topCard = cslGoodsDetail;
        this.infoCard = cslOrderInfo;
        this.back = ivBack;
        this.image = ivOrderCertificationPhoto;
        this.recyclerView = recyclerViewGoods;
        this.saveButton = tvOpSave;
        // payStatus takes tvOrderDetailTitle; tvTitle, further down the list, is dropped.
        this.payStatus = tvOrderDetailTitle;
        this.createTime = tvOrderInfoCreatetimeContent;
        this.orderId = tvOrderInfoOrdernoContent;
        this.payButton = tvOrderPay;
        this.secondaryButton = tvOrerCancel;
        this.savePath = tvSavePath;
        // price takes tvTotalPrice, the argument before tvTotalPriceTitle.
        this.price = tvTotalPrice;
    }
}
