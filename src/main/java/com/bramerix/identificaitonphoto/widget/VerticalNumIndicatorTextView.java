/*
 * Draws a vertical size indicator: short caps across the top and bottom, a centre line broken
 * around the text, and the text turned to read top to bottom. The paints are built on the first
 * draw from the colour fields of that moment, and text must be non-null by then.
 */
package com.bramerix.identificaitonphoto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.kit.android.utils.ImageUtils;

public class VerticalNumIndicatorTextView extends View {

    public Paint linePaint;

    public String text;

    public Paint textPaint;

    public int lineColor = 0xffe5e5e5;
    public int textColor =  0xff7f8792;

    public int textSize;

    public float lineWidth;

    public int W, H;

    public VerticalNumIndicatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built once, so colour setters called after the first draw do not reach the paints;
        // lineWidth becomes 1 dp here and also serves as the stroke width.
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            lineWidth = ImageUtils.dp2px(getContext(), 1);
            linePaint.setStrokeWidth(lineWidth);
            linePaint.setAntiAlias(true); // 设置抗锯齿，即边缘处理会很平滑

            textSize = ImageUtils.sp2px(getContext(), 12);
            textPaint = new Paint();
            textPaint.setAntiAlias(true); // 设置抗锯齿，即边缘处理会很平滑
            textPaint.setTextSize(textSize);// 设置字号
            textPaint.setColor(textColor);
        }
        // Caps span the middle three quarters of the width, set lineWidth in from the top and
        // bottom edges.
        canvas.drawLine(getWidth() / 8, lineWidth, getWidth() - getWidth() / 8, lineWidth, linePaint);
        canvas.drawLine(getWidth() / 8, getHeight() - lineWidth, getWidth() - getWidth() / 8, getHeight() - lineWidth, linePaint);

        float textWidth = textPaint.measureText(text); // 获取文本宽度
        // The centre line stops three quarters of the text width from the middle on each side,
        // leaving a quarter text width around the text; with height 200 and text width 40 the gap
        // runs from 70 to 130.
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight() / 2 - textWidth / 2 - textWidth / 4,
                linePaint);
        canvas.drawLine(getWidth() / 2, getHeight() / 2 + textWidth / 2 + textWidth / 4, getWidth() / 2, getHeight(),
                linePaint);

        // Rotating about the centre leaves the centre in place, so text centred there in the
        // rotated frame stays centred and runs top to bottom; the lines are drawn before the
        // rotation, so only the text turns.
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);
        float textStartX = (getWidth() - textWidth) / 2;

        Paint.FontMetrics fm = textPaint.getFontMetrics();

        float textBaseY = getHeight() / 2
                + (Math.abs(fm.ascent) - fm.descent) / 2;

        canvas.drawText(text, textStartX, textBaseY, textPaint);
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
