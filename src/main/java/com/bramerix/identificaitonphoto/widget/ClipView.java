/*
 * Draws the crop overlay: a translucent mask around a centred box, a 2 px white outline, and
 * optional dimension labels above and to the right of the box. The box is inset by
 * horizontalBorder at left and right and by verticalBorder at top and bottom. With round corners
 * on, everything goes to an offscreen bitmap that is rounded before it reaches the screen. The
 * borders are static, so every instance shares them, and ClipImageView reads them as defaults when
 * it is built.
 */
package com.bramerix.identificaitonphoto.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.kit.android.utils.ImageUtils;

/**
 * 裁剪图片控件
 */
public class ClipView extends View {

    public static int horizontalBorder = 50;

    public static int verticalBorder = 150;

    public boolean mNeedRoundCorner = false;

    public int mRadius = 6;

    public Paint mCanvasPaint;

    /**
     * ARGB: alpha 0xAA, roughly two-thirds opaque black.
     */
    public int mMaskColor = 0xAA000000;

    public String mHorizontalText = "";

    /**
     * Field initialisers run after the View constructor, so getContext already returns the context
     * here.
     */
    public int mTextSize = ImageUtils.sp2px(getContext(), 14);

    public int mTextColor = Color.WHITE;

    public String mVerticalText = "";


    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mCanvasPaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 宽度=图片+2*左右边框
        int width = getWidth();
        // 高度=图片+上下边框高度
        int height = getHeight();
        // 剪切框大小=控件大小-2*剪切框距离
        int clipWidth = width - horizontalBorder * 2;
        int clipHeight = height - verticalBorder * 2;

        Canvas drawCanvas = canvas;
        Bitmap bitmap = null;

        // A view-sized bitmap is allocated on each draw while the flag is set.
        if (mNeedRoundCorner) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(bitmap);
        }
        // 遮罩颜色
        mCanvasPaint.setColor(mMaskColor);
        // Equals verticalBorder exactly, since height - clipHeight = 2 * verticalBorder. Example:
        // height 1920 with a border of 150 masks 0-150 at the top and 1770-1920 at the bottom.
        int topDistance = ((height - clipHeight) / 2);
        // 遮掉顶部
        drawCanvas.drawRect(0, 0, width, topDistance, mCanvasPaint);
        // 遮掉底部
        drawCanvas.drawRect(0, ((clipHeight + height) / 2), width, height,
                mCanvasPaint);
        // 遮掉前面
        drawCanvas.drawRect(0, topDistance, horizontalBorder, ((clipHeight + height) / 2),
                mCanvasPaint);
        // 遮掉后面
        drawCanvas.drawRect(clipWidth + horizontalBorder, topDistance, width, ((clipHeight + height) / 2),
                mCanvasPaint);
        // The one paint keeps its settings between draws: the colour is reset at the top, but
        // stroke width, anti-aliasing and text size stay as last set.
        mCanvasPaint.setColor(Color.WHITE);

        // 剪切框边线宽度
        mCanvasPaint.setStrokeWidth(2);

        // Outline: top, bottom, left and right edges of the box, in that order.
        drawCanvas.drawLine(horizontalBorder, topDistance, width - horizontalBorder,
                topDistance, mCanvasPaint);
        drawCanvas.drawLine(horizontalBorder, ((clipHeight + height) / 2), width
                        - horizontalBorder, ((clipHeight + height) / 2),
                mCanvasPaint);
        drawCanvas.drawLine(horizontalBorder, topDistance, horizontalBorder, ((clipHeight + height) / 2),
                mCanvasPaint);
        drawCanvas.drawLine(width - horizontalBorder, topDistance, width
                - horizontalBorder, ((clipHeight + height) / 2), mCanvasPaint);
        // The horizontal label uses ticks rising lineLength above the box. A dimension line sits
        // at half that height with a 45 dp gap in the middle, and the text starts 10 px into the
        // gap. It needs verticalBorder >= lineLength to stay inside the view.
        int lineLength = ImageUtils.dp2px(getContext(), 30);
        // Example at 3x density on a 1080 px wide view with border 50: lineLength 90, box width
        // 980 and gap 135. The left line runs from 50 to 472, the text starts at 482 and the right
        // line runs from 607 to 1030, all at topDistance - 45.
        int horizontalWidth = width - horizontalBorder * 2;
        int horizontalTextWidth = ImageUtils.dp2px(getContext(), 45);
        if (!TextUtils.isEmpty(mHorizontalText)) {
            mCanvasPaint.setAntiAlias(true);
            mCanvasPaint.setTextSize(mTextSize);
            mCanvasPaint.setColor(mTextColor);

            drawCanvas.drawLine(horizontalBorder, topDistance - lineLength, horizontalBorder, topDistance,
                    mCanvasPaint);
            drawCanvas.drawLine(width - horizontalBorder, topDistance - lineLength, width - horizontalBorder, topDistance,
                    mCanvasPaint);
            drawCanvas.drawLine(horizontalBorder, topDistance - lineLength / 2,
                    horizontalBorder
                            + (horizontalWidth - horizontalTextWidth) / 2,
                    topDistance - lineLength / 2, mCanvasPaint);

            drawCanvas.drawText(mHorizontalText, (horizontalWidth - horizontalTextWidth) / 2
                            + horizontalBorder + 10,
                    topDistance - lineLength / 2,
                    mCanvasPaint);

            drawCanvas.drawLine(
                    horizontalBorder
                            + (horizontalWidth + horizontalTextWidth) / 2,
                    topDistance - lineLength / 2,
                    width - horizontalBorder,
                    topDistance - lineLength / 2, mCanvasPaint);
        }

        // Mirrors the horizontal label to the right of the box: ticks run lineLength right from
        // its corners, and a line at half that distance is split by a 45 dp gap centred on the
        // box. The text runs down that gap. Staying inside the view needs horizontalBorder >=
        // lineLength.
        if (!TextUtils.isEmpty(mVerticalText)) {
            // Equals clipHeight, so verticalBorder + verticalHeight / 2 is the box's vertical
            // centre.
            int verticalHeight = height - verticalBorder * 2;
            int verticalTextHeight = ImageUtils.dp2px(getContext(), 45);
            // Set here too, for when no horizontal label set them above.
            mCanvasPaint.setAntiAlias(true);
            mCanvasPaint.setTextSize(mTextSize);
            mCanvasPaint.setColor(mTextColor);

            drawCanvas.drawLine(width - horizontalBorder, topDistance, width
                    - horizontalBorder + lineLength, topDistance, mCanvasPaint);
            drawCanvas.drawLine(width - horizontalBorder,
                    ((clipHeight + height) / 2), width - horizontalBorder
                            + lineLength,
                    ((clipHeight + height) / 2), mCanvasPaint);

            drawCanvas.drawLine(width - horizontalBorder + lineLength / 2,
                    topDistance, width - horizontalBorder + lineLength / 2,
                    verticalBorder + verticalHeight / 2 - verticalTextHeight / 2,
                    mCanvasPaint);

            // The path points downward, so drawTextOnPath lays the text top to bottom, turned a
            // quarter turn clockwise. A 1920 px view with border 150 at 3x density puts the gap at
            // 893 to 1027.
            Path path = new Path();
            path.moveTo(width - horizontalBorder + lineLength / 2, verticalBorder + verticalHeight
                    / 2 - verticalTextHeight / 2);
            path.lineTo(width - horizontalBorder + lineLength / 2, verticalBorder + verticalHeight
                    / 2 + verticalTextHeight / 2);

            drawCanvas.drawTextOnPath(mVerticalText, path, 0, 0, mCanvasPaint);

            drawCanvas.drawLine(width - horizontalBorder + lineLength / 2,
                    verticalBorder + verticalHeight / 2 + verticalTextHeight / 2,
                    width - horizontalBorder + lineLength / 2,
                    height - verticalBorder, mCanvasPaint);
        }
        if (mNeedRoundCorner && null != bitmap) {
            // ImageUtils.toRoundCorner receives the offscreen picture and mRadius converted from
            // dp; its result is drawn on the real canvas at the origin.
            canvas.drawBitmap(
                    ImageUtils.toRoundCorner(bitmap,
                            ImageUtils.dp2px(getContext(), mRadius)), 0,
                    0, new Paint());
        }
    }

    /**
     * Changes every ClipView and the defaults of ClipImageViews built afterwards; nothing here
     * invalidates, so the change shows at each view's next draw.
     */
    public static void setBorderDistance(int borderDistance) {
        ClipView.horizontalBorder = borderDistance;
    }

    public static void setBorderDistanceVertical(int borderDistanceVertical) {
        ClipView.verticalBorder = borderDistanceVertical;
    }

    /**
     * None of these setters invalidates, so a change shows at the next draw.
     */
    public void setNeedRoundCorner(boolean mNeedRoundCorner) {
        this.mNeedRoundCorner = mNeedRoundCorner;
    }

    public void setRadius(int mRadius) {
        this.mRadius = mRadius;
    }

    public void setMaskColor(int mMaskColor) {
        this.mMaskColor = mMaskColor;
    }

    public void setHorizontalText(String mHorizontalText) {
        this.mHorizontalText = mHorizontalText;
    }

    public void setTextSize(int mTextSize) {
        this.mTextSize = mTextSize;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setVerticalText(String mVerticalText) {
        this.mVerticalText = mVerticalText;
    }

}
