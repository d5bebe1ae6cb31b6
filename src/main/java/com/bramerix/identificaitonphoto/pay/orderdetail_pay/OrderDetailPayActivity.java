/*
 * Shows the details of one order held in the static signOrder. onCreate parses the order's extend
 * JSON with Gson into the goods field that matches its type, and whichever goods field ends up set
 * drives a display block of the same shape. That block looks up the local download record by order
 * id, loads the saved local image if its file still exists and the watermarked remote image
 * otherwise, and fills status, price, id and creation time. It also fills the list through a
 * PayItemAdapter whose item provider depends on the goods type, and shows either the pay buttons
 * or a save button with a type-specific listener; the activity passes itself to both. onDestroy
 * clears the static order unless the activity is only being recreated, and disposes photoProcessor
 * if it was assigned.
 */
package com.bramerix.identificaitonphoto.pay.orderdetail_pay;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.goods.GoodsBg;
import com.bramerix.identificaitonphoto.goods.GoodsChangeSize;
import com.bramerix.identificaitonphoto.goods.GoodsClip;
import com.bramerix.identificaitonphoto.goods.GoodsCreateCert;
import com.bramerix.identificaitonphoto.goods.GoodsType;
import com.bramerix.identificaitonphoto.pay.entity.SignOrderResponseVo;

import app.base.lib.mvvm.view.BaseActivity;
import app.base.lib.mvvm.model.BaseViewModel;
import base.util.ShapeDrawableUtils;
import app.common.text.format.OrderHelpers;
import app.databinding.OrderDetailPayBinding;
import app.db.dao.PicRecordDao;
import app.db.entity.PicDownloadRecordEntity;
import app.pay.orderdetail.item.BitmapSaveClickListener;
import app.pay.orderdetail.item.BgItemProvider;
import app.pay.orderdetail.item.ClipItemProvider;
import app.pay.orderdetail.item.DressedCertSaveClickListener;
import app.pay.orderdetail.item.DressedCertItemProvider;
import app.pay.orderdetail.item.OrderSaveClickListener;
import app.pay.orderdetail.item.PayItemAdapter;
import app.pay.orderdetail.item.CertItemProvider;
import app.pay.orderdetail.item.CertSaveClickListener;
import app.pay.orderdetail.item.SuffixSaveClickListener;
import app.pay.orderdetail.item.ChangeSizeItemProvider;
import app.photo.PhotoProcessor;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailPayActivity extends BaseActivity {
    /**
     * Assigned in onCreate before initialize() runs, so any override here that uses it and is
     * reached from there finds it set.
     */
    public OrderDetailPayBinding binding;
    /**
     * Holds the download record found for the current order, or null when none exists; it is set
     * only inside one of the goods branches, so it stays null when no goods type matched.
     */
    public PicDownloadRecordEntity picDownloadRecordEntity;

    /**
     * Static, so it is shared by every instance and must be assigned before the activity starts;
     * if it is null, onCreate stops right after initialize() and no order data is shown.
     */
    public static SignOrderResponseVo signOrder;
    /**
     * Only disposed here; it is never assigned within this class.
     */
    public PhotoProcessor photoProcessor;
    /**
     * At most the field matching the order's type is parsed on a fresh instance; the other goods
     * fields stay null, and that null check is what selects the display branch below.
     */
    public GoodsBg goodsBg;
public GoodsChangeSize goodsChangeSize;
public GoodsClip goodsClip;
/**
 * Clothed and unclothed ID-photo orders parse into the same GoodsCreateCert class but into
 * separate fields, so each gets its own item provider and save listener.
 */
public GoodsCreateCert goodsCreateCertCloth;
    public GoodsCreateCert goodsCreateCertNoCloth;
    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // One style object is changed in place between calls, so the order of these assignments
        // decides which colour and stroke values are set when each drawable is made: the two cards
        // use the first colour, the save and pay buttons the second, and only the secondary button
        // has the stroke fields set.
        ShapeDrawableUtils.ShapeStyle shapeStyle =new ShapeDrawableUtils.ShapeStyle(6,0xffffffff);
        binding.topCard.setBackground(ShapeDrawableUtils.createDrawable(this,shapeStyle));
        binding.infoCard.setBackground(ShapeDrawableUtils.createDrawable(this,shapeStyle));
        shapeStyle.color = 0xff2254f4;
        binding.saveButton.setBackground(ShapeDrawableUtils.createDrawable(this,shapeStyle));
        binding.payButton.setBackground(ShapeDrawableUtils.createDrawable(this,shapeStyle));
        shapeStyle.color = 0xffffffff;
        shapeStyle.strokeWidth = 0.5f;
        shapeStyle.strokeColor = 0xffe5e5e5;
        binding.secondaryButton.setBackground(ShapeDrawableUtils.createDrawable(this,shapeStyle));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // The binding must exist before initialize() and the branches below, since all of them
        // write through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail_pay);

        initialize();
        // Without an order there is nothing to parse; the views keep whatever the layout defines.
        if (signOrder == null) {
            return;
        }

        // getType() is compared against each constant in turn, and only the matching branch parses
        // the extend JSON; if no constant matches, every goods field stays null and no display
        // block runs.
        if (signOrder.getObj().getType() == GoodsType.CHANGE_BG) {
            //替换背景
            goodsBg = new Gson().fromJson(signOrder.getObj().getExtendJson(),GoodsBg.class);
        }
        if (signOrder.getObj().getType() == GoodsType.CHANGE_SIZE) {
            goodsChangeSize = new Gson().fromJson(signOrder.getObj().getExtendJson(), GoodsChangeSize.class);
        }
        if (signOrder.getObj().getType() == GoodsType.CLIP_CERT) {
            goodsClip = new Gson().fromJson(signOrder.getObj().getExtendJson(), GoodsClip.class);
        }

        if (signOrder.getObj().getType()==GoodsType.CLOTH){
            goodsCreateCertCloth=new Gson().fromJson(signOrder.getObj().getExtendJson(), GoodsCreateCert.class);

        }
        if (signOrder.getObj().getType()==GoodsType.NO_CLOTH){
            goodsCreateCertNoCloth=new Gson().fromJson(signOrder.getObj().getExtendJson(), GoodsCreateCert.class);

        }

        if (goodsBg != null) {
            // A status of 0 shows the unpaid label and any other value the paid label, so a status
            // of 2 reads as paid in this branch.
            binding.payStatus.setText(OrderHelpers.payStatus(signOrder) == 0 ? "未支付" : "已支付");
            //取到本地缓存地址
            PicDownloadRecordEntity record = PicRecordDao
                    .find(signOrder.getObj().getId() + "");
            this.picDownloadRecordEntity = record;
            String imageUrl = null;
            String reImageUrl = null;
            // The file check covers a record whose saved file was deleted: the screen then falls
            // back to the remote watermarked image, and reImageUrl stays null so no save path is
            // shown.
            if (record != null && record.reflectSavePath != null && new File(record.reflectSavePath)
                    .exists()) {
                imageUrl = record.reflectSavePath;
                reImageUrl = record.fialPicPath;
            } else {
                imageUrl = goodsBg.getImg_wm_url();
            }
            Glide.with(this)
                    .load(imageUrl).into(binding.image);
            // Only the remote fallback normally contains "http", so a local path such as
            // "/sdcard/a.jpg" skips this and the background colour is applied only behind the
            // downloaded image.
            if (imageUrl != null && imageUrl.contains("http")) {
                //这是色值
                binding.image.setBackgroundColor(goodsBg.getBgColor());
            }

            if (reImageUrl != null) {
                binding.savePath.setText("保存路径：" + reImageUrl);
            }
            binding.price.setText(OrderHelpers.newBuilder("¥")
                    .append(signOrder.getObj().getMoney()).toString());

            binding.orderId.setText(signOrder.getObj().getId() + "");
            // The creation time is read as milliseconds since the epoch and formatted in the
            // device's default time zone, for example 0 becomes 1970-01-01 00:00:00 in UTC.
            binding.createTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    new Date(signOrder.getObj().getCreateTime())));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            PayItemAdapter itemAdapter = new PayItemAdapter();
            // The provider is set before loadItems() and the adapter is attached afterwards, so
            // the list is built from this provider before it is shown.
            itemAdapter.itemProvider = new BgItemProvider(this);
            itemAdapter.loadItems();
            binding.recyclerView.setAdapter(itemAdapter);
            // For a status other than 0 or 1 neither this nor the next check passes, so the pay,
            // secondary and save buttons all keep the visibility the layout gives them.
            if (OrderHelpers.payStatus(signOrder) == 0) {
                binding.payButton.setVisibility(View.VISIBLE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
            }
            if (OrderHelpers.payStatus(signOrder) == 1) {
                binding.saveButton.setVisibility(View.VISIBLE);
                // The listener gets the activity itself, which carries the parsed goods field and
                // the found record.
                binding.saveButton.setOnClickListener(new BitmapSaveClickListener(this));
            }
        }

        if (goodsChangeSize != null) {
            binding.payStatus.setText(OrderHelpers.payStatus(signOrder) == 0 ? "未支付" : "已支付");
            //取到本地缓存地址
            PicDownloadRecordEntity record = PicRecordDao
                    .find(signOrder.getObj().getId() + "");
            this.picDownloadRecordEntity = record;
            String imageUrl = null;
            String reImageUrl = null;
            if (record != null && record.reflectSavePath != null && new File(record.reflectSavePath)
                    .exists()) {
                imageUrl = record.reflectSavePath;
                reImageUrl = record.fialPicPath;
            } else {
                imageUrl =goodsChangeSize.getImg_wm_url();
            }
            Glide.with(this)
                    .load(imageUrl).into(binding.image);
           
            // Unlike the background branch, no background colour is set for the change-size image.
            if (reImageUrl != null) {
                binding.savePath.setText("保存路径：" + reImageUrl);
            }
            binding.price.setText(OrderHelpers.newBuilder("¥").append(signOrder.getObj().getMoney()).toString());

            binding.orderId.setText(signOrder.getObj().getId() + "");
            binding.createTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(signOrder.getObj().getCreateTime())));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            PayItemAdapter itemAdapter = new PayItemAdapter();
            itemAdapter.itemProvider = new ChangeSizeItemProvider(this);
            itemAdapter.loadItems();
            binding.recyclerView.setAdapter(itemAdapter);
            if (OrderHelpers.payStatus(signOrder) == 0) {
                binding.payButton.setVisibility(View.VISIBLE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
            }
            if (OrderHelpers.payStatus(signOrder) == 1) {
                binding.saveButton.setVisibility(View.VISIBLE);
                // Change-size orders save through their own listener, built the same way as in the
                // other branches.
                binding.saveButton.setOnClickListener(new SuffixSaveClickListener(this));
            }
        }
        if (goodsClip != null) {
            binding.payStatus.setText(OrderHelpers.payStatus(signOrder) == 0 ? "未支付" : "已支付");
            //取到本地缓存地址
            PicDownloadRecordEntity record = PicRecordDao
                    .find(signOrder.getObj().getId() + "");
            this.picDownloadRecordEntity = record;
            String imageUrl = null;
            String reImageUrl = null;
            if (record != null && record.reflectSavePath != null && new File(record.reflectSavePath)
                    .exists()) {
                imageUrl = record.reflectSavePath;
                reImageUrl = record.fialPicPath;
            } else {
                imageUrl =goodsClip.getImg_wm_url();
            }
            Glide.with(this)
                    .load(imageUrl).into(binding.image);

            if (reImageUrl != null) {
                binding.savePath.setText("保存路径：" + reImageUrl);
            }
            binding.price.setText(OrderHelpers.newBuilder("¥").append(signOrder.getObj().getMoney()).toString());

            binding.orderId.setText(signOrder.getObj().getId() + "");
            binding.createTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(signOrder.getObj().getCreateTime())));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            PayItemAdapter itemAdapter = new PayItemAdapter();
            itemAdapter.itemProvider = new ClipItemProvider(this);
            itemAdapter.loadItems();
            binding.recyclerView.setAdapter(itemAdapter);
            if (OrderHelpers.payStatus(signOrder) == 0) {
                binding.payButton.setVisibility(View.VISIBLE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
            }
            if (OrderHelpers.payStatus(signOrder) == 1) {
                binding.saveButton.setVisibility(View.VISIBLE);
                // Clip orders use the generic order save listener.
                binding.saveButton.setOnClickListener(new OrderSaveClickListener(this));
            }
        }
        if (goodsCreateCertCloth != null) {
            // Here the paid label needs a status of exactly 1; a status of 2 therefore reads as
            // unpaid in this branch but as paid in the first three.
            binding.payStatus.setText(OrderHelpers.payStatus(signOrder) == 1 ? "已支付" : "未支付");
            //取到本地缓存地址
            PicDownloadRecordEntity record = PicRecordDao
                    .find(signOrder.getObj().getId() + "");
            this.picDownloadRecordEntity = record;
            String imageUrl = null;
            String reImageUrl = null;
            if (record != null && record.reflectSavePath != null && new File(record.reflectSavePath)
                    .exists()) {
                imageUrl = record.reflectSavePath;
                reImageUrl = record.fialPicPath;
            } else {
                imageUrl =goodsCreateCertCloth.getImg_wm_url();
            }
            Glide.with(this)
                    .load(imageUrl).into(binding.image);

            if (reImageUrl != null) {
                binding.savePath.setText("保存路径：" + reImageUrl);
            }
            binding.price.setText(OrderHelpers.newBuilder("¥").append(signOrder.getObj().getMoney()).toString());

            binding.orderId.setText(signOrder.getObj().getId() + "");
            binding.createTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(signOrder.getObj().getCreateTime())));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            PayItemAdapter itemAdapter = new PayItemAdapter();
            itemAdapter.itemProvider = new DressedCertItemProvider(this);
            itemAdapter.loadItems();
            binding.recyclerView.setAdapter(itemAdapter);
            // Any status other than 1 shows the pay and secondary buttons here, so a status of 2
            // shows them, while the first three branches show no buttons for it.
            if (OrderHelpers.payStatus(signOrder) != 1) {
                binding.payButton.setVisibility(View.VISIBLE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
            }
            if (OrderHelpers.payStatus(signOrder) == 1) {
                binding.saveButton.setVisibility(View.VISIBLE);
                // Same flow as above; ID-photo orders with an outfit save through their own listener.
                binding.saveButton.setOnClickListener(new DressedCertSaveClickListener(this));
            }
        }
        if (goodsCreateCertNoCloth != null) {
            // Uses the same status test as the clothed branch: only 1 counts as paid.
            binding.payStatus.setText(OrderHelpers.payStatus(signOrder) == 1 ? "已支付" : "未支付");
            //取到本地缓存地址
            PicDownloadRecordEntity record = PicRecordDao
                    .find(signOrder.getObj().getId() + "");
            this.picDownloadRecordEntity = record;
            String imageUrl = null;
            String reImageUrl = null;
            if (record != null && record.reflectSavePath != null && new File(record.reflectSavePath)
                    .exists()) {
                imageUrl = record.reflectSavePath;
                reImageUrl = record.fialPicPath;
            } else {
                imageUrl =goodsCreateCertNoCloth.getImg_wm_url();
            }
            Glide.with(this)
                    .load(imageUrl).into(binding.image);
            
            if (reImageUrl != null) {
                binding.savePath.setText("保存路径：" + reImageUrl);
            }
            binding.price.setText(OrderHelpers.newBuilder("¥").append(signOrder.getObj().getMoney()).toString());

            binding.orderId.setText(signOrder.getObj().getId() + "");
            binding.createTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(signOrder.getObj().getCreateTime())));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            PayItemAdapter itemAdapter = new PayItemAdapter();
            // The unclothed ID photo gets its own item provider, separate from the clothed one.
            itemAdapter.itemProvider = new CertItemProvider(this);
            itemAdapter.loadItems();
            binding.recyclerView.setAdapter(itemAdapter);
            // As in the clothed branch, every status other than 1 counts as unpaid here.
            if (OrderHelpers.payStatus(signOrder) != 1) {
                binding.payButton.setVisibility(View.VISIBLE);
                binding.secondaryButton.setVisibility(View.VISIBLE);
            }
            if (OrderHelpers.payStatus(signOrder) == 1) {
                binding.saveButton.setVisibility(View.VISIBLE);
                // Same flow as above; ID-photo orders without an outfit save through their own listener.
                binding.saveButton.setOnClickListener(new CertSaveClickListener(this));
            }

        }
    }

    @Override
    public void initListeners() {
        // The back control simply closes the screen; onDestroy then clears the static order.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        // This screen uses no view model and works directly on the binding and the static order.
        return null;
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader loader, Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static order drops the reference when the screen goes away. A later launch
        // without a new order then returns early instead of showing this one.
        // A configuration change keeps it for the instance that is made again.
        if (!isChangingConfigurations()) signOrder = null;
        // photoProcessor is disposed only when something has assigned it.
        if (photoProcessor != null) {
            photoProcessor.dispose();
        }
    }
}
