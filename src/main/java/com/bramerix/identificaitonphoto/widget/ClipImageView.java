/*
 * Lets the user pan, pinch and double-tap zoom a picture behind a centred clip box, then crops
 * what the box shows. The drawable is drawn through displayMatrix, which is baseMatrix followed by
 * supplementMatrix. baseMatrix is set on the first layout that finds a drawable, so the picture
 * covers the box and is centred. supplementMatrix gathers every gesture. Touches go through
 * onTouch to GestureHandler's detectors, double taps start a ZoomAnimator, and each change ends in
 * clampToClip, which pulls the picture back over the box and applies the matrix.
 */
package com.bramerix.identificaitonphoto.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 裁剪图片控件
 */
public class ClipImageView extends ImageView implements View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set by the first completed fit; a layout pass that finds no drawable leaves it false, so a
     * later pass tries again.
     */
    public boolean initialized;

    /**
     * Copied from ClipView's static borders when this view is built, so later ClipView changes do
     * not reach it; the setters here change the box only if they run before the fit.
     */
    public int borderDistance = ClipView.horizontalBorder;

    public int borderDistanceVertical = ClipView.verticalBorder;

    /**
     * Box size in pixels, view size minus both borders, computed by fitImageToClip; 0 until then.
     */
    public int clipWidth;

    public int clipHeight;

    public final Matrix baseMatrix = new Matrix();

    public final Matrix displayMatrix = new Matrix();

    /**
     * Gesture pan and zoom in view pixels, applied after baseMatrix; scale limits and getScale are
     * measured on this matrix, so 1 means the fitted size.
     */
    public final Matrix supplementMatrix = new Matrix();

    public final RectF imageRect = new RectF();

    public final float[] matrixValues = new float[9];

    // 缩放范围
    public float minScale = 1f;

    public float midScale = 2f;

    public float maxScale = 4f;// 这个很重要，最大的缩放倍数

    // 内部缩放类
    public GestureHandler gestureHandler;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 给控件添加布局监听器，一旦控件被显示，就会执行onGlobalLayout方法
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 移除监听器
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * 构造函数，设置监听器和缩放类
     */
    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        super.setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
        // 缩放类
        gestureHandler = new GestureHandler(context);
    }

    @Override
    public void onGlobalLayout() {
        if (initialized)
            return;

        fitImageToClip();
    }

    public final void fitImageToClip() {

        // MATRIX scale type is what makes setImageMatrix take effect.
        super.setScaleType(ScaleType.MATRIX);
        // 获取图片
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }

        // 获取控件宽高
        float width = getWidth();
        float height = getHeight();
        // 获取图片原本大小
        int intrinsicWidth = d.getIntrinsicWidth();
        int intrinsicHeight = d.getIntrinsicHeight();
        // Example: a 1080 x 1920 view with borders 50 and 150 gives a 980 x 1620 box.
        clipWidth = (int) (width - borderDistance * 2);
        clipHeight = (int) (height - borderDistanceVertical * 2);
        baseMatrix.reset();

        // 水平、垂直缩放
        float widthScale = clipWidth * 1.0f / intrinsicWidth * 1.0f;
        // Example: a 2000 x 1000 picture in the 980 x 1620 box gives widthScale 0.49 and
        // heightScale 1.62; taking 1.62 makes it 3240 x 1620, filling the box height and
        // overflowing its width.
        float heightScale = clipHeight * 1.0f / intrinsicHeight;
        // 选取缩放比例较大值，保证图片铺满剪切框且不变形
        float scale = widthScale > heightScale ? widthScale : heightScale;
        // 需要放大或缩小的大小
        minScale = minScale * 1.0f / scale;
        // Divides the limits in place, so each call rescales whatever they hold. With scale 1.62,
        // minScale becomes 0.617 and the branch below brings the three back to 1, 2 and 4; with
        // scale 0.5 they become 2, 4 and 8 and stay.
        midScale = midScale * 1.0f / scale;
        maxScale = maxScale * 1.0f / scale;
        // A picture smaller than the clip box needs a fit above the lowest ratio: the range then
        // starts at the fit (1), so the picture never shrinks inside the box.
        if (minScale < 1f) {
            midScale = midScale / minScale;
            maxScale = maxScale / minScale;
            minScale = 1f;
        }
        // 先按比例缩放矩阵
        baseMatrix.postScale(scale, scale);
        // 再平移到居中
        baseMatrix.postTranslate((width - intrinsicWidth * scale) / 2,
                (height - intrinsicHeight * scale) / 2);
        // Clears earlier pan and zoom so the fit shows as computed; in the example above the
        // translation puts the picture at x -1080, y 150, its top on the box's top edge.
        if (supplementMatrix != null) {
            supplementMatrix.reset();
            setImageMatrix(getDisplayMatrix());
        }
        initialized = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Events the gesture detector reports as handled, such as a double tap, end here without
        // reaching the scale detector or the drag code.
        if (gestureHandler.gestureDetector.onTouchEvent(event)) {
            return true;
        }

        gestureHandler.scaleDetector.onTouchEvent(event);

        float x = 0, y = 0;

        // 多点触控时，求出多个触控点的平均x,y坐标
        final int pointerCount = event.getPointerCount();
        // Averaging makes a two-finger drag pan by the motion of the fingers' midpoint.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;

        // 触控点数量变化时重新开始拖动判断
        if (pointerCount != gestureHandler.pointerCount) {
            // The average point jumps when a finger lands or lifts: one finger at (100, 100) and a
            // second landing at (300, 100) move it to (200, 100). Starting over from the new
            // average keeps that jump from panning the picture.
            gestureHandler.dragging = false;
            if (gestureHandler.velocityTracker != null) {
                gestureHandler.velocityTracker.clear();
            }
            // 记录旧的x,y坐标
            gestureHandler.lastFocusX = x;
            gestureHandler.lastFocusY = y;
        }

        gestureHandler.pointerCount = pointerCount;

        // getAction keeps pointer-index bits for secondary fingers, so their down and up events
        // match no case; the pointer-count check above handles them.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // 按下时初始化VelocityTracker
                if (gestureHandler.velocityTracker == null) {
                    gestureHandler.velocityTracker = VelocityTracker.obtain();
                } else {
                    gestureHandler.velocityTracker.clear();
                }
                gestureHandler.velocityTracker.addMovement(event);

                gestureHandler.lastFocusX = x;
                gestureHandler.lastFocusY = y;
                gestureHandler.dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // 移动
                final float dx = x - gestureHandler.lastFocusX;
                final float dy = y - gestureHandler.lastFocusY;

                // lastFocus moves only once dragging starts, so the slop is measured from where
                // the touch settled, not between single events.
                if (!gestureHandler.dragging) {
                    // 移动距离达到最小滑动距离才算拖动
                    gestureHandler.dragging = Math.sqrt((dx * dx) + (dy * dy)) >= gestureHandler.touchSlop;
                }

                // 发生了移动
                if (gestureHandler.dragging) {
                    // Each move adds its delta to supplementMatrix in view pixels, then
                    // clampToClip takes back any part that would bare the box.
                    if (getDrawable() != null) {
                        // 这里记录移动距离
                        supplementMatrix.postTranslate(dx, dy);
                        // 限制图片移动距离，不能超过边界
                        clampToClip(this);
                    }

                    gestureHandler.lastFocusX = x;
                    gestureHandler.lastFocusY = y;
                    // 记录速度
                    if (gestureHandler.velocityTracker != null) {
                        gestureHandler.velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Zero matches no real pointer count, so the next event always restarts the drag
                // check.
                gestureHandler.pointerCount = 0f;
                if (gestureHandler.velocityTracker != null) {
                    gestureHandler.velocityTracker.recycle();
                    gestureHandler.velocityTracker = null;
                }
                break;
            }
        }
        return true;
    }

    // 尺寸缩放类
    public class ZoomAnimator implements Runnable {

        /**
         * Zooms supplementMatrix about a fixed view point by 7% a frame until the target is
         * passed, then corrects to it exactly.
         */
        public final float pivotX, pivotY;
        public final float targetScale;
        public final float scaleStep;// 缩放比例

        public ZoomAnimator(float fromScale, float toScale, float focalX,
                            float focalY) {
            targetScale = toScale;
            pivotX = focalX;
            pivotY = focalY;
            // 决定是放大还是缩小
            if (fromScale < toScale) {
                scaleStep = 1.07f;
            } else {
                scaleStep = 0.93f;
            }
        }

        public void run() {
            // 按步长缩放
            supplementMatrix.postScale(scaleStep, scaleStep, pivotX, pivotY);
            clampToClip(ClipImageView.this);
            final float scale = getScale();
            // 放大或缩小
            if ((scaleStep > 1f && scale < targetScale)
                    || (scaleStep < 1f && targetScale < scale)) {
                postOnAnimation(this);
            } else {// 修正到目标比例
                // Example from 1 to 2: ten frames reach 1.967 and the eleventh 2.105, which stops
                // the repeats; this correction then scales by 2 / 2.105 = 0.95. clampToClip only
                // translates, so getScale sees just the product of the steps.
                final float deltaScale = targetScale / scale;
                supplementMatrix
                        .postScale(deltaScale, deltaScale, pivotX, pivotY);
                clampToClip(ClipImageView.this);
            }
        }
    }

    /**
     * Holds the detectors and the drag state that onTouch reads and writes, and as listener
     * handles double taps and pinch zoom.
     */
    public class GestureHandler extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Pointer count of the last event, kept so onTouch can notice fingers landing or lifting.
         */
        public float pointerCount;

        public float lastFocusX, lastFocusY;

        public final float touchSlop;// 最小移动手势

        public final GestureDetector gestureDetector;

        public final ScaleGestureDetector scaleDetector;

        public VelocityTracker velocityTracker;// 手指滑动的速度

        public boolean dragging;// 判断手指是否在拖动

        public GestureHandler(Context context) {
            // 缩放类
            scaleDetector = new ScaleGestureDetector(context, this);
            // 实现了GestureDetector.OnGestureListener这个接口的类，这里用常规的就可以了
            gestureDetector = new GestureDetector(context, this);
            // 设置监听器
            gestureDetector.setOnDoubleTapListener(this);
            // 触发移动事件的最小距离
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        // 双击改变大小，每双击一次改变一次
        public boolean onDoubleTap(MotionEvent event) {
            try {
                final float scale = getScale();
                // 以控件中心为缩放中心
                final float x = getWidth() / 2;
                final float y = getHeight() / 2;
                // 图片大小变换
                float targetScale;
                // With limits 1, 2 and 4, repeated double taps go 1 to 2, 2 to 4 and 4 back to 1,
                // each zooming about the view centre.
                if (scale < midScale) {
                    targetScale = midScale;
                } else if (scale >= midScale && scale < maxScale) {
                    targetScale = maxScale;
                } else {
                    targetScale = minScale;
                }
                // 缩放
                post(new ZoomAnimator(scale, targetScale, x, y));
            } catch (Exception e) {
                return true;
            }
            return true;
        }

        // 缩放开始
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        // 缩放进行
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // 缩放比例
            final float scale = getScale();
            // 检测缩放比例
            float scaleFactor = detector.getScaleFactor();

            // Zooms only toward the open side: up while below maxScale, down while above minScale.
            // The factor is then cut so the product stays in range: scale 3.8 with factor 1.1
            // would give 4.18, so the factor becomes 4 / 3.8 = 1.053. The pivot is the view
            // centre, not the fingers' focus.
            if (getDrawable() != null) {
                // 限制缩放比例
                if ((scale < maxScale && scaleFactor > 1f)
                        || (scale > minScale && scaleFactor < 1f)) {
                    // 如果超过范围，设置为最大或最小值
                    if (scaleFactor * scale < minScale) {
                        scaleFactor = minScale / scale;
                    }

                    if (scaleFactor * scale > maxScale) {
                        scaleFactor = maxScale / scale;
                    }
                    supplementMatrix.postScale(scaleFactor, scaleFactor,
                            getWidth() / 2, getHeight() / 2);

                    clampToClip(ClipImageView.this);
                }
            }
            return true;
        }

        // 缩放结束
        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        }
    }

    // 让图片不离开剪切框
    public static void clampToClip(ClipImageView imageView) {
        // Maps the picture's intrinsic bounds through the full display matrix into view pixels and
        // compares them with the box, whose edges lie half the size difference in from each side
        // of the view.
        final Matrix m = imageView.getDisplayMatrix();
        float deltaX = 0, deltaY = 0;

        final Drawable d = imageView.getDrawable();
        RectF rect = null;
        if (d != null) {
            // 添加图片边缘坐标
            imageView.imageRect.set(0, 0, d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
            // 把图片边缘坐标映射到矩阵上
            m.mapRect(imageView.imageRect);
            rect = imageView.imageRect;
        }

        // Example with a 1920 px view and a 1620 px box: the box edges are at 150 and 1770, so a
        // picture top at 200 gives deltaY -50, moving it up onto the edge.
        if (rect != null) {

            final float viewWidth = imageView.getWidth();// 控件宽
            final float viewHeight = imageView.getHeight();// 控件高
            // 图片上下边缘不能进入剪切框内，两边都进入时以下边为准
            if (rect.top > (viewHeight - imageView.clipHeight) / 2) {
                deltaY = (viewHeight - imageView.clipHeight) / 2 - rect.top;
            }
            if (rect.bottom < (viewHeight + imageView.clipHeight) / 2) {
                deltaY = (viewHeight + imageView.clipHeight) / 2 - rect.bottom;
            }
            // 图片左右边缘不能进入剪切框内，两边都进入时以右边为准
            if (rect.left > (viewWidth - imageView.clipWidth) / 2) {
                deltaX = (viewWidth - imageView.clipWidth) / 2 - rect.left;
            }
            if (rect.right < (viewWidth + imageView.clipWidth) / 2) {
                deltaX = (viewWidth + imageView.clipWidth) / 2 - rect.right;
            }

            // 平移
            imageView.supplementMatrix.postTranslate(deltaX, deltaY);
        }
        // 更新图片矩阵
        imageView.setImageMatrix(imageView.getDisplayMatrix());
    }

    /**
     * Reads only the x scale of supplementMatrix; it equals the zoom because only scales and
     * translations are posted to that matrix.
     */
    public final float getScale() {
        supplementMatrix.getValues(matrixValues);
        return matrixValues[0];
    }

    // 裁剪：截取剪切框内的图片
    public Bitmap clip() {
        // Renders the view as drawn into a view-sized ARGB_8888 bitmap, then cuts out the centred
        // box. Needs a completed fit: before that clipWidth and clipHeight are 0, and
        // Bitmap.createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return Bitmap.createBitmap(bitmap, (getWidth() - clipWidth) / 2,
                (getHeight() - clipHeight) / 2, clipWidth, clipHeight);
    }

    // 返回图片显示矩阵
    public Matrix getDisplayMatrix() {
        // displayMatrix = baseMatrix 再叠加 supplementMatrix
        displayMatrix.set(baseMatrix);
        // postConcat applies supplementMatrix after baseMatrix, so gesture translations and pivots
        // are in view pixels, not picture pixels.
        displayMatrix.postConcat(supplementMatrix);
        return displayMatrix;
    }

    public void setBorderDistance(int borderDistance) {
        this.borderDistance = borderDistance;
    }

    public void setBorderDistanceVertical(int borderDistanceVertical) {
        this.borderDistanceVertical = borderDistanceVertical;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMidScale(float midScale) {
        this.midScale = midScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }


}
