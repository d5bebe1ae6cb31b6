/*
 * Shows one order: its status, amount, id and creation time, a preview image, and a per-type list
 * of goods details. Pay, cancel and download buttons are shown according to the order's status.
 * The order comes from the static pendingOrder, and its type selects the goods class that
 * extendJson is parsed into, so at most one of the five goods fields ends up set. A saved record,
 * found by order id or by the goods' file name, supplies a local preview and the save path.
 * Results come back through onActivityResult and the OrderActions listener, which update the
 * buttons or preview and can set OrderListFragment.paySucceeded.
 */
package com.bramerix.identificaitonphoto.ui.orderdetail_outpay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.bramerix.identificaitonphoto.pay.entity.OrderVo;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.goods.GoodsBg;
import com.bramerix.identificaitonphoto.goods.GoodsChangeSize;
import com.bramerix.identificaitonphoto.goods.GoodsClip;
import com.bramerix.identificaitonphoto.goods.GoodsCreateCert;

import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import base.util.ShapeDrawableUtils;
import app.databinding.OrderDetailBinding;
import app.db.dao.PicRecordDao;
import app.db.entity.PicDownloadRecordEntity;
import app.order.list.OrderActions;
import app.order.list.OrderListFragment;
import app.goods.detail.DialogConfirmClickListener;
import app.goods.detail.DialogDismissClickListener;
import app.goods.detail.DialogDismissListener;
import app.goods.detail.CreateCertGoodsDetailProvider;
import app.goods.detail.ClipGoodsDetailProvider;
import app.goods.detail.CreateCertGoodsNoClothDetailProvider;
import app.goods.detail.GoodsDetailAdapter;
import app.goods.detail.ChangeSizeGoodsDetailProvider;
import app.goods.detail.BgGoodsDetailProvider;

import modules.widgets.popup.PopupDialog;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.kit.android.utils.ImageUtils;

public class OrderDetailActivity extends BaseActivity {
    public OrderDetailBinding binding;

    /**
     * Read once in onCreate; this file never assigns it, so it must be set before the activity
     * starts, and it keeps its value after this screen closes.
     */
    public static OrderVo pendingOrder;
    public OrderVo order;
    /**
     * Filled from the order's extendJson by type: 2 here, 4 changeSizeGoods, 3 clipGoods, 1
     * createCertGoods, 0 createCertGoodsNoCloth. The types exclude each other, so at most one
     * goods field is non-null.
     */
    public GoodsBg bgGoods;

    public GoodsChangeSize changeSizeGoods;

    public GoodsClip clipGoods;

    public GoodsCreateCert createCertGoods;

    /**
     * Same class as createCertGoods, but chosen for type 0 and shown with its own detail provider.
     */
    public GoodsCreateCert createCertGoodsNoCloth;

    public OrderActions orderActions;

    /**
     * Download record for this order, looked up once in onCreate; null when none is found.
     */
    public PicDownloadRecordEntity savedFile;

    @Override
    public void initViews() {
        // One style object is edited between calls: cards are white, download and pay are blue,
        // and cancel is white with a 0.5 light grey stroke.
        ShapeDrawableUtils.ShapeStyle style = new ShapeDrawableUtils.ShapeStyle(6, 0xffffffff);
        binding.infoCard.setBackground(ShapeDrawableUtils.createDrawable(this, style));
        binding.goodsCard.setBackground(ShapeDrawableUtils.createDrawable(this, style));

        style.color = 0xFF2254F4;
        binding.downloadButton.setBackground(ShapeDrawableUtils.createDrawable(this, style));
        binding.payButton.setBackground(ShapeDrawableUtils.createDrawable(this, style));

        style.color = 0xffffffff;
        style.strokeWidth = 0.5f;
        style.strokeColor = 0xffE5E5E5;
        GradientDrawable strokeDrawable = ShapeDrawableUtils.createDrawable(this, style);
        binding.cancelButton.setBackground(strokeDrawable);

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code passed to orderActions.pay below.
        if (requestCode == 1000 && resultCode == RESULT_OK){
            // A missing extra gives -3, which matches no case, so the screen stays as it is.
            int result = data.getIntExtra("KEY_PAY_RESULT", -3);
            switch (result){
                // -1: paid successfully
                case RESULT_OK:
                    // Switches to the paid state, in which only the download button stays visible.
                    binding.cancelButton.setVisibility(View.GONE);
                    binding.payButton.setVisibility(View.GONE);
                    binding.downloadButton.setVisibility(View.VISIBLE);
                    binding.canceledLabel.setVisibility(View.GONE);

                    binding.statusText.setText("已支付");

                    OrderListFragment.paySucceeded = true;
                    break;
            }
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initWindow();

        // Copied before the layout is bound. A null order returns right after initialize, leaving
        // no status text and no download, pay or cancel handlers.
        this.order = pendingOrder;

        // Created before the null-order return, so it exists even when no order was handed in.
        orderActions = new OrderActions(this);

        binding = DataBindingUtil.setContentView(
                this, R.layout.activity_order_detail);
        initialize();

        if (order == null){
            return;
        }

        // Status 1 shows the paid text; any other value shows the unpaid text.
        binding.statusText.setText(order.getStatus().intValue() != 1 ? "未支付" : "已支付");

        binding.moneyText.setText("¥" + order.getMoney());

        binding.orderIdText.setText(order.getId()+"");

        // createTime is read by Date as epoch milliseconds and formatted in the device's time
        // zone; for example, 0 is 1970-01-01 00:00:00 UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = simpleDateFormat.format(new Date(order.getCreateTime()));
        binding.createTimeText.setText(str);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The two checks are complementary: an unpaid order shows pay and cancel, and a paid one
        // shows download.
        if (order.getStatus() != 1){
            binding.payButton.setVisibility(View.VISIBLE);
            binding.cancelButton.setVisibility(View.VISIBLE);
        }
        if (order.getStatus() == 1){
            binding.downloadButton.setVisibility(View.VISIBLE);
        }

        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActions.download(order,-1);
            }
        });
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActions.pay(order, 1000);
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int dialogWidth = 230;
                int dialogHeight = 300;
                int gravity = Gravity.CENTER;

                // Inflates a new popup on every tap. The cancel text dismisses it, the confirm
                // text hands the dialog to DialogConfirmClickListener, and a DialogDismissListener
                // is attached for when it closes.
                View popupView = View.inflate(OrderDetailActivity.this, R.layout.popup_window_cancel_order, null);
                final PopupDialog popupDialog = PopupDialog.create(OrderDetailActivity.this, popupView);
                popupDialog.setWidth(dialogWidth, true);
                popupDialog.setHeight(dialogHeight, true);
                popupDialog.show(gravity);

                TextView tvCancel = popupView.findViewById(R.id.tv_cancel);

                float radius = 6;
                float stroke = 0;

                // Drawables from one resource share state, so mutate() gives this one its own
                // before recolouring; without it, the cancel and confirm backgrounds would
                // overwrite each other's colour.
                Drawable drawableCancel = getResources().getDrawable(R.drawable.common_shape);
                GradientDrawable cancelDrawable = (GradientDrawable) drawableCancel;
                cancelDrawable.mutate();
                cancelDrawable.setCornerRadius(ImageUtils.dp2px(OrderDetailActivity.this, radius));
                cancelDrawable.setColor(0xffffffff);
                cancelDrawable.setStroke(ImageUtils.dp2px(OrderDetailActivity.this, 0.5f), 0xFFCCCCCC);
                cancelDrawable.setSize(ImageUtils.dp2px(OrderDetailActivity.this, stroke), ImageUtils.dp2px(OrderDetailActivity.this, stroke));
                tvCancel.setBackground(cancelDrawable);

                tvCancel.setOnClickListener(new DialogDismissClickListener(OrderDetailActivity.this, popupDialog));

                TextView tvSure = popupView.findViewById(R.id.tv_ok);

                Drawable drawableSure = getResources().getDrawable(R.drawable.common_shape);
                GradientDrawable okDrawable = (GradientDrawable) drawableSure;
                okDrawable.mutate();
                okDrawable.setCornerRadius(ImageUtils.dp2px(OrderDetailActivity.this, radius));
                okDrawable.setColor(0xFF2254F4);
                // A zero-width stroke, so the confirm button has a fill only.
                okDrawable.setStroke(ImageUtils.dp2px(OrderDetailActivity.this, 0.0f), 0);
                okDrawable.setSize(ImageUtils.dp2px(OrderDetailActivity.this, stroke), ImageUtils.dp2px(OrderDetailActivity.this, stroke));
                tvSure.setBackground(okDrawable);

                tvSure.setOnClickListener(new DialogConfirmClickListener(OrderDetailActivity.this, popupDialog));

                popupDialog.dismissListener = new DialogDismissListener(OrderDetailActivity.this);
            }
        });


        // Called by OrderActions after an action.
        orderActions.listener = new OrderActions.OnItemActionListener() {
            @Override
            public void onItemChanged(final int modelType) {
                // Reloads the record by order id; the local image and save path are shown only
                // when the saved file exists on disk.
                PicDownloadRecordEntity fileRecord = PicRecordDao.STORE.findByName("" + order.getId());
                if (fileRecord != null && fileRecord.reflectSavePath != null && new File(fileRecord.reflectSavePath).exists()) {
                    String url = fileRecord.reflectSavePath;
                    Glide.with(OrderDetailActivity.this)
                            .load(url)
                            .into(binding.previewImage);
                    binding.savePathText.setText("保存路径：" + fileRecord.fialPicPath);

                    OrderListFragment.paySucceeded = true;
                }
            }

            @Override
            public void onRefresh() {
                // Switches to the cancelled state: all three action buttons are hidden and the
                // cancelled label is shown.
                binding.cancelButton.setVisibility(View.GONE);
                binding.payButton.setVisibility(View.GONE);
                binding.downloadButton.setVisibility(View.GONE);
                binding.canceledLabel.setVisibility(View.VISIBLE);

                binding.statusText.setText("已取消");

                OrderListFragment.paySucceeded = true;
            }
        };

        // A type outside 0 to 4 leaves every goods field null, so no preview or detail list is
        // shown.
        if (order.getType() == 2) {
            this.bgGoods = new Gson().fromJson(order.getExtendJson(), GoodsBg.class);
        }

        if (order.getType() == 4) {
            this.changeSizeGoods = new Gson().fromJson(order.getExtendJson(), GoodsChangeSize.class);
        }

        if (order.getType() == 3) {
            this.clipGoods = new Gson().fromJson(order.getExtendJson(), GoodsClip.class);
        }

        if (order.getType() == 1) {
            this.createCertGoods = new Gson().fromJson(order.getExtendJson(), GoodsCreateCert.class);
        }

        if (order.getType() == 0) {
            this.createCertGoodsNoCloth = new Gson().fromJson(order.getExtendJson(), GoodsCreateCert.class);
        }

        PicRecordDao.PicRecordStore recordStore = PicRecordDao.STORE;
        // Looks first for a record named by the order id. Only if none exists does it try the
        // goods file name, which is checked for the background and both create-cert types but not
        // for change-size or clip orders.
        if ((savedFile = recordStore.findByName(""+order.getId())) == null) {
            if (bgGoods != null) {
                savedFile = recordStore.findByName(bgGoods.getFile_name());
            }

            if (createCertGoods != null) {
                savedFile = recordStore.findByName(createCertGoods.getFile_name());
            }

            if (createCertGoodsNoCloth != null) {
                savedFile = recordStore.findByName(createCertGoodsNoCloth.getFile_name());
            }
        }

        // The save path line is shown only for a record with a non-empty path.
        if (savedFile != null && !TextUtils.isEmpty(savedFile.fialPicPath)){
            binding.savePathText.setText("保存路径：" + savedFile.fialPicPath);
        }

        // Each goods block follows one pattern: use the local file if the record's reflectSavePath
        // exists on disk, otherwise the goods' img_wm_url, then attach a detail adapter with the
        // matching provider. Only the block for the one set goods field runs.
        if (bgGoods != null){

            String url;
            if (savedFile != null && savedFile.reflectSavePath != null && new File(savedFile.reflectSavePath).exists()) {
                url = savedFile.reflectSavePath;
            } else {
                url = bgGoods.getImg_wm_url();
            }

            Glide.with(this)
                    .load(url)
                    .into(binding.previewImage);

            if (url != null && url.contains("http")){
                binding.previewImage.setBackgroundColor(bgGoods.getBgColor());
            }

            GoodsDetailAdapter adapter = new GoodsDetailAdapter();
            // The provider is set before refreshData is called and before the adapter is attached
            // to the list.
            adapter.provider = new BgGoodsDetailProvider(OrderDetailActivity.this);
            adapter.refreshData();
            binding.recyclerView.setAdapter(adapter);
        }

        if (changeSizeGoods != null){

            String url;
            if (savedFile != null && savedFile.reflectSavePath != null && new File(savedFile.reflectSavePath).exists()) {
                url = savedFile.reflectSavePath;
            } else {
                url = changeSizeGoods.getImg_wm_url();
            }

            Glide.with(this)
                    .load(url)
                    .into(binding.previewImage);

            GoodsDetailAdapter adapter = new GoodsDetailAdapter();
            adapter.provider = new ChangeSizeGoodsDetailProvider(OrderDetailActivity.this);
            adapter.refreshData();
            binding.recyclerView.setAdapter(adapter);
        }

        if (clipGoods != null){

            String url;
            if (savedFile != null && savedFile.reflectSavePath != null && new File(savedFile.reflectSavePath).exists()) {
                url = savedFile.reflectSavePath;
            } else {
                url = clipGoods.getImg_wm_url();
            }

            Glide.with(this)
                    .load(url)
                    .into(binding.previewImage);

            GoodsDetailAdapter adapter = new GoodsDetailAdapter();
            adapter.provider = new ClipGoodsDetailProvider(OrderDetailActivity.this);
            adapter.refreshData();
            binding.recyclerView.setAdapter(adapter);
        }

        if (createCertGoods != null){

            String url;
            if (savedFile != null && savedFile.reflectSavePath != null && new File(savedFile.reflectSavePath).exists()) {
                url = savedFile.reflectSavePath;
            } else {
                url = createCertGoods.getImg_wm_url();
            }

            Glide.with(this)
                    .load(url)
                    .into(binding.previewImage);

            GoodsDetailAdapter adapter = new GoodsDetailAdapter();
            adapter.provider = new CreateCertGoodsDetailProvider(OrderDetailActivity.this);
            adapter.refreshData();
            binding.recyclerView.setAdapter(adapter);
        }

        if (createCertGoodsNoCloth != null){

            String url;
            if (savedFile != null && savedFile.reflectSavePath != null && new File(savedFile.reflectSavePath).exists()) {
                url = savedFile.reflectSavePath;
            } else {
                url = createCertGoodsNoCloth.getImg_wm_url();
            }

            Glide.with(this)
                    .load(url)
                    .into(binding.previewImage);

            GoodsDetailAdapter adapter = new GoodsDetailAdapter();
            adapter.provider = new CreateCertGoodsNoClothDetailProvider(OrderDetailActivity.this);
            adapter.refreshData();
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the instance copy; the static pendingOrder is left as it was.
        order = null;
        // The downloader is disposed only if orderActions holds one, so a running download stops when
        // the screen closes.
        if (orderActions != null && orderActions.downloader != null){
            orderActions.downloader.dispose();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                finish();
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader loader, Object data) {

    }

}
