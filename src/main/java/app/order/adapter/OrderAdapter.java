/*
 * Binds order rows whose items are integer indexes into the order list held by the data provider.
 * Each row's goods snapshot is parsed from the order's extend JSON and cached by index. The row
 * then shows name, order number, spec, price and paid status. It loads a downloaded local image
 * when one exists, otherwise the remote image. Pay and cancel appear for unpaid orders and save
 * for paid ones. One shared click listener reads the index back from each view's tag and, through
 * the click handler, opens details, confirms cancellation, pays or downloads.
 */
package app.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.db.dao.PicRecordDao;
import app.db.entity.PicDownloadRecordEntity;
import app.goods.detail.DialogDismissClickListener;
import app.goods.detail.DialogDismissListener;
import app.order.list.CancelConfirmClickListener;
import app.order.list.OrderListFragment;
import app.order.list.OrderListHolder;
import app.order.list.OrderSnapshotHolder;

import com.bramerix.identificaitonphoto.pay.entity.OrderVo;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.goods.GoodsSnapShot;
import com.bramerix.identificaitonphoto.ui.orderdetail_outpay.OrderDetailActivity;

import base.util.ShapeDrawableUtils;
import base.util.ShapeDrawableUtils.ShapeStyle;
import app.common.text.format.OrderHelpers;

import java.io.File;
import com.kit.android.utils.ImageUtils;
import modules.widgets.popup.PopupDialog;

/**
 * Each Integer item is an index into the provider's order list, not an order itself.
 */
public class OrderAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Both interfaces are empty. convert casts the provider to OrderSnapshotHolder and the
     * listener casts the handler to OrderListHolder, so any other non-null implementation fails
     * with ClassCastException.
     */
    public interface OrderDataProvider {
    }

    public interface OrderClickHandler {
    }

    public OrderDataProvider dataProvider;
    public OrderClickHandler clickHandler;
    /**
     * Each style has a corner radius of 6 and a fill colour. A fresh drawable is created from it
     * for every row that is bound.
     */
    public ShapeStyle contentBackground = new ShapeStyle(6, Color.WHITE);
    public ShapeStyle cancelBackground;
    public ShapeStyle payBackground;
    public ShapeStyle saveBackground;

    public int bottomMargin;


    public OrderAdapter(Context context) {
        super(R.layout.item_order);
        // Cancel and save share a white fill with a 0.5 light grey stroke. Pay has a solid fill
        // and no stroke.
        cancelBackground = new ShapeStyle(6, Color.WHITE);
        payBackground = new ShapeStyle(6, 0xFF2254F4);
        saveBackground = new ShapeStyle(6, Color.WHITE);
        cancelBackground.strokeColor = 0xFFE5E5E5;
        cancelBackground.strokeWidth = 0.5f;
        saveBackground.strokeWidth = 0.5f;
        saveBackground.strokeColor = 0xFFE5E5E5;
        // 12 dp is converted to pixels once and used as every row's bottom gap.
        bottomMargin = ImageUtils.dp2px(context, 12.0F);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        final int position = item;
        holder.itemView.setBackground(ShapeDrawableUtils.createDrawable(getContext(), contentBackground));
        RecyclerView.LayoutParams lp =
                (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        holder.getView(R.id.tv_order_pay).setBackground(ShapeDrawableUtils.createDrawable(getContext(), payBackground));
        holder.getView(R.id.tv_order_cancel).setBackground(ShapeDrawableUtils.createDrawable(getContext(), cancelBackground));
        holder.getView(R.id.tv_order_save).setBackground(ShapeDrawableUtils.createDrawable(getContext(), saveBackground));

        // With no data provider, a row gets only its backgrounds and margin. Texts, image, tags
        // and listeners are left untouched.
        if (dataProvider != null) {
            final OrderSnapshotHolder snapshotHolder = (OrderSnapshotHolder) dataProvider;

            TextView titleView = holder.getView(R.id.tv_title);
            // The cache is tried first. On a miss, the extend JSON is parsed and stored, so the
            // later copies of this lookup normally reuse this parse.
            GoodsSnapShot titleSnapShot = snapshotHolder.snapShotCache.get(position);
            if (titleSnapShot == null) {
                titleSnapShot = snapshotHolder.jsonParser.fromJson(
                        ((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getExtendJson(),
                        GoodsSnapShot.class);
                snapshotHolder.snapShotCache.put(position, titleSnapShot);
            }
            // A snapshot that fails to parse leaves the name blank instead of throwing.
            titleView.setText(titleSnapShot == null ? "" : titleSnapShot.getGoodsName());

            ((TextView) holder.getView(R.id.tv_order_no))
                    .setText("订单号：" + ((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getId());

            TextView specView = holder.getView(R.id.tv_order_photo_spec);
            GoodsSnapShot specSnapShot = snapshotHolder.snapShotCache.get(position);
            if (specSnapShot == null) {
                specSnapShot = snapshotHolder.jsonParser.fromJson(
                        ((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getExtendJson(),
                        GoodsSnapShot.class);
                snapshotHolder.snapShotCache.put(position, specSnapShot);
            }
            specView.setText(specSnapShot == null ? "" : specSnapShot.getGoodsOutlineText());

            ((TextView) holder.getView(R.id.tv_order_price))
                    .setText("¥" + ((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getMoney());
            ((TextView) holder.getView(R.id.tv_status))
                    .setText(((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getStatus() == 1 ? "已支付" : "待支付");

            GoodsSnapShot goodsSnapShot = snapshotHolder.snapShotCache.get(position);
            if (goodsSnapShot == null) {
                goodsSnapShot = snapshotHolder.jsonParser.fromJson(
                        ((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getExtendJson(),
                        GoodsSnapShot.class);
                snapshotHolder.snapShotCache.put(position, goodsSnapShot);
            }
            // path stays empty when there is no snapshot, and Glide is then given the empty
            // string.
            String path = "";
            if (goodsSnapShot != null) {
                final PicRecordDao.PicRecordStore photoCacheStore = PicRecordDao.STORE;
                // A download record named after the order id takes precedence. The snapshot's file
                // name is the fallback lookup.
                PicDownloadRecordEntity entity =
                        photoCacheStore.findByName(""
                                + ((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getId());
                if (entity == null) {
                    entity =
                            photoCacheStore.findByName(goodsSnapShot.getFile_name());
                }
                // The local copy is used only if the record has a save path and that file still
                // exists. For example, a deleted download falls back to the remote image.
                if (entity != null && entity.reflectSavePath != null
                        && new File(entity.reflectSavePath).exists()) {
                    path = entity.reflectSavePath;
                } else {
                    path = goodsSnapShot.getImg_wm_url();
                }
            }
            // Only a path containing "http" gets the snapshot's background colour behind the logo,
            // or 0 when the snapshot is missing.
            if (path != null && path.contains("http")) {
                View logoView = holder.getView(R.id.iv_logo);
                GoodsSnapShot bgSnapShot = snapshotHolder.snapShotCache.get(position);
                if (bgSnapShot == null) {
                    bgSnapShot = snapshotHolder.jsonParser.fromJson(
                            ((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getExtendJson(),
                            GoodsSnapShot.class);
                    snapshotHolder.snapShotCache.put(position, bgSnapShot);
                }
                logoView.setBackgroundColor(bgSnapShot == null ? 0 : bgSnapShot.getBgColor());
            }
            Glide.with(getContext()).load(path)
                    .into((ImageView) holder.getView(R.id.iv_logo));

            // All four views share one listener and carry the row index as their tag, which
            // onClick reads back.
            holder.getView(R.id.tv_order_cancel).setOnClickListener(clickListener);
            holder.getView(R.id.tv_order_pay).setOnClickListener(clickListener);
            holder.getView(R.id.csl_content).setOnClickListener(clickListener);
            holder.getView(R.id.tv_order_save).setOnClickListener(clickListener);
            holder.getView(R.id.csl_content).setTag(item);
            holder.getView(R.id.tv_order_pay).setTag(item);
            holder.getView(R.id.tv_order_cancel).setTag(item);
            holder.getView(R.id.tv_order_save).setTag(item);

            // Status 1 means paid: it hides pay and cancel and shows save. Any other status, for
            // example 0, does the opposite. INVISIBLE keeps the buttons' space in the row.
            holder.getView(R.id.tv_order_pay).setVisibility(
                    ((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
            holder.getView(R.id.tv_order_cancel).setVisibility(
                    ((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
            holder.getView(R.id.tv_order_save).setVisibility(
                    ((OrderVo) OrderHelpers.itemAt(snapshotHolder.orders, position)).getStatus() != 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Dispatches on the clicked view's id. Each branch takes the row index from the tag set in
     * convert and looks the order up in the handler's list.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clicks are ignored until a click handler is set.
            if (clickHandler == null) return;
            switch (v.getId()) {
                case R.id.csl_content: {
                    OrderListHolder handler = (OrderListHolder) clickHandler;
                    int position = (Integer) v.getTag();
                    Context context = handler.fragment.getContext();
                    // The order reaches the detail screen through a static field set just before
                    // the activity starts, not through the intent.
                    OrderDetailActivity.pendingOrder = (OrderVo) OrderHelpers.itemAt(handler.orders, position);
                    context.startActivity(new Intent(context, OrderDetailActivity.class));
                    break;
                }
                case R.id.tv_order_cancel: {
                    int position = (Integer) v.getTag();
                    OrderListFragment fragment = ((OrderListHolder) clickHandler).fragment;
                    // Builds a centred popup sized 230 by 300 and styles its two buttons after it
                    // is shown.
                    View popupView = View.inflate(fragment.getContext(), R.layout.popup_window_cancel_order, null);
                    PopupDialog popup = PopupDialog.create(fragment.getContext(), popupView);
                    popup.setWidth(230, true);
                    popup.setHeight(300, true);
                    popup.show(Gravity.CENTER);

                    // Cancel button: white fill with light grey outline
                    TextView cancelView = popupView.findViewById(R.id.tv_cancel);
                    Context context = fragment.getContext();
                    GradientDrawable cancelDrawable = (GradientDrawable) context.getResources()
                            .getDrawable(R.drawable.common_shape);
                    // mutate gives this drawable its own state, so the corner, colour and stroke
                    // changes do not alter other drawables loaded from common_shape.
                    cancelDrawable.mutate();
                    cancelDrawable.setCornerRadius(ImageUtils.dp2px(context, 6F));
                    cancelDrawable.setColor(Color.WHITE);
                    cancelDrawable.setStroke(ImageUtils.dp2px(context, 0.5F), 0xFFCCCCCC);
                    cancelDrawable.setSize(ImageUtils.dp2px(context, 0F), ImageUtils.dp2px(context, 0F));
                    cancelView.setBackground(cancelDrawable);
                    // The cancel button only dismisses the popup.
                    cancelView.setOnClickListener(new DialogDismissClickListener(fragment, popup));

                    // Confirm button: filled, no outline
                    TextView okView = popupView.findViewById(R.id.tv_ok);
                    Context okContext = fragment.getContext();
                    GradientDrawable okDrawable = (GradientDrawable) okContext.getResources()
                            .getDrawable(R.drawable.common_shape);
                    okDrawable.mutate();
                    okDrawable.setCornerRadius(ImageUtils.dp2px(okContext, 6F));
                    okDrawable.setColor(0xFF2254F4);
                    okDrawable.setStroke(ImageUtils.dp2px(okContext, 0.0F), 0);
                    okDrawable.setSize(ImageUtils.dp2px(okContext, 0F), ImageUtils.dp2px(okContext, 0F));
                    okView.setBackground(okDrawable);
                    // Confirm passes the row position on to CancelConfirmClickListener.
                    okView.setOnClickListener(new CancelConfirmClickListener(fragment, popup, position));
                    // The fragment receives the popup's dismissal through a DialogDismissListener.
                    popup.dismissListener = new DialogDismissListener(fragment);
                    break;
                }
                case R.id.tv_order_pay: {
                    OrderListHolder handler = (OrderListHolder) clickHandler;
                    int position = (Integer) v.getTag();
                    // Pays for the order through the fragment's order actions, passing 1000 along
                    // with it.
                    handler.fragment.orderActions.pay((OrderVo) OrderHelpers.itemAt(handler.orders, position), 1000);
                    break;
                }
                case R.id.tv_order_save: {
                    OrderListHolder handler = (OrderListHolder) clickHandler;
                    int position = (Integer) v.getTag();
                    // The download receives both the order and its row index.
                    handler.fragment.orderActions.download((OrderVo) OrderHelpers.itemAt(handler.orders, position), position);
                    break;
                }
                // Clicks on any other view id do nothing.
                default:
                    break;
            }
        }
    };
}
