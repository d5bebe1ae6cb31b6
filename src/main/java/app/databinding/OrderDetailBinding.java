/*
 * Holds fourteen order detail views as public final fields, each assigned once in the constructor
 * from a positional argument whose name differs from the field. Twenty-six views arrive and
 * fourteen are kept, so the argument list, not the fields, fixes the order a subclass must follow.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the activity_order_detail binding. Parameters are positional; the fields carry the
 * names OrderDetailActivity uses, and the views it does not use are not stored.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {
    public final ConstraintLayout goodsCard;
    public final ConstraintLayout infoCard;
    public final ImageView backButton;
    public final ImageView previewImage;
    public final RecyclerView recyclerView;
    public final TextView canceledLabel;
    public final TextView downloadButton;
    public final TextView statusText;
    /**
     * createTimeText and orderIdText take the Content arguments, not tvOrderInfoCreatetime or
     * tvOrderInfoOrderno. Those sit just before them in the list and share the TextView type.
     */
    public final TextView createTimeText;
    public final TextView orderIdText;
    /**
     * payButton and cancelButton come from tvOrderPay and tvOrerCancel, consecutive TextView
     * arguments that only position tells apart.
     */
    public final TextView payButton;
    public final TextView cancelButton;
    public final TextView savePathText;
    public final TextView moneyText;

    public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cslGoodsDetail, ConstraintLayout cslOrderInfo, ImageView ivBack,
            ImageView ivOrderCertificationPhoto, RecyclerView recyclerViewGoods, TextView tvCanceld, TextView tvOpSave,
            TextView tvOrderDetailTitle, TextView tvOrderInfoCreatetime, TextView tvOrderInfoCreatetimeContent,
            TextView tvOrderInfoOrderno, TextView tvOrderInfoOrdernoContent, TextView tvOrderInfoTitle,
            TextView tvOrderPay, TextView tvOrerCancel, TextView tvSavePath, TextView tvTitle, TextView tvTotalPrice,
            TextView tvTotalPriceTitle, View viewDivider, View viewDivider1, View viewDivider2, View viewDivider3,
            View viewStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsCard = cslGoodsDetail;
        this.infoCard = cslOrderInfo;
        this.backButton = ivBack;
        this.previewImage = ivOrderCertificationPhoto;
        this.recyclerView = recyclerViewGoods;
        this.canceledLabel = tvCanceld;
        this.downloadButton = tvOpSave;
        // statusText is fed tvOrderDetailTitle, not tvTitle, and tvTitle is not stored.
        this.statusText = tvOrderDetailTitle;
        this.createTimeText = tvOrderInfoCreatetimeContent;
        this.orderIdText = tvOrderInfoOrdernoContent;
        this.payButton = tvOrderPay;
        this.cancelButton = tvOrerCancel;
        this.savePathText = tvSavePath;
        // moneyText takes tvTotalPrice, which comes before tvTotalPriceTitle in the list.
        this.moneyText = tvTotalPrice;
    }
}
