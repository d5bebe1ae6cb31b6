/*
 * Draws a horizontal size indicator: end bars at the left and right edges over the middle three
 * fifths of the height, the text centred in the view, and a mid-height line from each edge that
 * stops short of the text. The paints are built on the first draw from the colour fields of that
 * moment, and text must be non-null by then.
 */
package com.bramerix.identificaitonphoto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.kit.android.utils.ImageUtils;

public class NumIndicatorTextView extends View {

    public Paint linePaint;

    public String text;

    public Paint textPaint;

    public int lineColor = 0xffe5e5e5;
    public int textColor = 0xff7f8792;

    public int textSize;

    public float lineWidth;

    public int W, H;

    public NumIndicatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built once, so setLineColor or setTextColor calls after the first draw do not reach
        // these paints; lineWidth is set to 1 dp here, replacing any earlier setLineWidth value.
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            lineWidth = ImageUtils.dp2px(getContext(), 1);
            linePaint.setAntiAlias(true); // 设置抗锯齿，即边缘处理会很平滑

            textSize = ImageUtils.sp2px(getContext(), 12);
            textPaint = new Paint();
            textPaint.setAntiAlias(true); // 设置抗锯齿，即边缘处理会很平滑
            textPaint.setTextSize(textSize);// 设置字号
            textPaint.setColor(textColor);
        }

        // 左边的竖线
        canvas.drawRect(new Rect(0, getHeight() / 5, (int) (lineWidth), getHeight() * 4 / 5),
                linePaint);// 画竖线
        // 右边的竖线
        canvas.drawRect(new Rect((int) (getWidth() - lineWidth), getHeight() / 5, (getWidth()),
                getHeight() * 4 / 5), linePaint);// 画竖线

        float textWidth = textPaint.measureText(text); // 获取文本宽度
        float textStartX = (getWidth() - textWidth) / 2;

        Paint.FontMetrics fm = textPaint.getFontMetrics();

        // Centres the glyph box on the mid-line: with ascent -30 and descent 8 the baseline sits
        // 11 px below centre, so the glyphs span from 19 above to 19 below it.
        float textBaseY = getHeight() / 2
                + (Math.abs(fm.ascent) - fm.descent) / 2;
        canvas.drawText(text, textStartX, textBaseY, textPaint);

        // The gap on each side is a third of the text width. Example: width 300 and text width 60
        // put the text at 120 to 180 and the lines at 0 to 100 and 200 to 300.
        float space = textWidth / 3;
        canvas.drawRect(new Rect(0, (int) (getHeight() / 2 - lineWidth / 2), (int) (textStartX - space), (int) (getHeight() / 2 + lineWidth / 2)), linePaint);// 画横线

        // textWidth / 2 + getWidth() / 2 is the text's right end, since the text is centred.
        canvas.drawRect(new Rect((int) (textWidth / 2 + getWidth() / 2 + space), (int) (getHeight() / 2 - lineWidth / 2), getWidth(), (int) (getHeight() / 2 + lineWidth / 2)), linePaint); // 画横线
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public void setLinePaint(Paint linePaint) {
        this.linePaint = linePaint;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public void setTextPaint(Paint textPaint) {
        this.textPaint = textPaint;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setW(int w) {
        W = w;
    }

    public void setH(int h) {
        H = h;
    }

    public int getW() {
        return W;
    }

    public int getH() {
        return H;
    }

}
