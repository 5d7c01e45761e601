/*
 * Shows one image fitted and centered in the view with a draggable crop box over it, darkens the
 * image outside the box, and cuts that box out of the source bitmap on request. imageRect, where
 * the image sits on screen, and cropRect, the box, are both in view coordinates. updateImageRect
 * rebuilds imageRect after setImageBitmap or a size change and places a new box once both a
 * drawable and a size are known. A press picks a handle through getHandle, and each move goes to
 * moveBy or resizeTo, which keep cropRect inside imageRect. getCroppedImage scales cropRect back
 * to bitmap pixels, so it depends on layout having run.
 */
package com.dorrevex.homeworkmaster.widget.cropper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorrevex.homeworkmaster.R;

/**
 * 带裁剪框的图片控件：图片居中完整显示，上面叠一个可拖动四角、四边和整体的裁剪框，框外变暗。
 * getCroppedImage 按裁剪框从原图中截取。
 * <p>
 * 属性：fixAspectRatio 是否固定裁剪框宽高比，aspectRatioX / aspectRatioY 固定的比例，
 * guidelines 三分线显示方式（off 不显示，onTouch 拖动时显示，on 一直显示）
 */
public class CropImageView extends AppCompatImageView {
    /**
     * Values for the guidelines attribute; onTouch shows the thirds lines only while a handle is
     * held.
     */
    public static final int GUIDELINES_OFF = 0;
    public static final int GUIDELINES_ON_TOUCH = 1;
    public static final int GUIDELINES_ON = 2;

    private static final int DEFAULT_ASPECT_RATIO_X = 1;
    private static final int DEFAULT_ASPECT_RATIO_Y = 1;
    /**
     * 初始裁剪框离图片边缘的比例
     */
    private static final float INIT_MARGIN_RATIO = 0.1f;
    private static final float MIN_CROP_DP = 40;
    private static final float TOUCH_RADIUS_DP = 24;
    private static final float CORNER_LENGTH_DP = 16;

    private int aspectRatioX;
    private int aspectRatioY;
    private boolean fixAspectRatio;
    private int guidelines;

    /**
     * 图片在控件中显示的区域
     */
    private final RectF imageRect = new RectF();
    /**
     * 裁剪框（控件坐标）
     */
    private final RectF cropRect = new RectF();
    private boolean cropInitialized = false;

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float minCropSize;
    private final float touchRadius;
    private final float cornerLength;

    /**
     * 当前拖动的部位：四角、四边或整体
     */
    private static final int HANDLE_NONE = 0;
    /**
     * Each edge is a separate bit, so a corner is two of them OR-ed together, for example LEFT |
     * TOP = 3; CENTER is only ever used alone.
     */
    private static final int HANDLE_LEFT = 1;
    private static final int HANDLE_TOP = 2;
    private static final int HANDLE_RIGHT = 4;
    private static final int HANDLE_BOTTOM = 8;
    private static final int HANDLE_CENTER = 16;
    private int pressedHandle = HANDLE_NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CropImageView, defStyleAttr, 0);
        aspectRatioX = ta.getInteger(R.styleable.CropImageView_aspectRatioX, DEFAULT_ASPECT_RATIO_X);
        aspectRatioY = ta.getInteger(R.styleable.CropImageView_aspectRatioY, DEFAULT_ASPECT_RATIO_Y);
        fixAspectRatio = ta.getBoolean(R.styleable.CropImageView_fixAspectRatio, false);
        guidelines = ta.getInteger(R.styleable.CropImageView_guidelines, GUIDELINES_ON_TOUCH);
        ta.recycle();
        // Zero or negative ratio terms fall back to 1, which keeps the later aspectRatioX /
        // aspectRatioY division from dividing by zero.
        if (aspectRatioX <= 0) aspectRatioX = DEFAULT_ASPECT_RATIO_X;
        if (aspectRatioY <= 0) aspectRatioY = DEFAULT_ASPECT_RATIO_Y;

        // updateImageRect computes imageRect with the same fit-inside-and-center rule, so the
        // drawn image and the box's bounds line up.
        setScaleType(ScaleType.FIT_CENTER);

        // At density 2, the 40 dp minimum box becomes 80 px and the 24 dp touch radius becomes 48
        // px.
        float density = getResources().getDisplayMetrics().density;
        minCropSize = MIN_CROP_DP * density;
        touchRadius = TOUCH_RADIUS_DP * density;
        cornerLength = CORNER_LENGTH_DP * density;

        dimPaint.setColor(0xB0000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xAAFFFFFF);
        borderPaint.setStrokeWidth(1.5f * density);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(0x77FFFFFF);
        guidelinePaint.setStrokeWidth(1f);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(3 * density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // 换图（如旋转后）重新放置裁剪框
        cropInitialized = false;
        // Before the first layout the view has no size, so imageRect stays empty and the box is
        // placed later from onSizeChanged.
        updateImageRect();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old box is in the old view's coordinates, so a resize starts a new box instead of
        // rescaling the old one.
        cropInitialized = false;
        updateImageRect();
    }

    /**
     * 按 FIT_CENTER 计算图片显示区域，并在需要时放置初始裁剪框
     */
    private void updateImageRect() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Any of these cases leaves imageRect empty, which makes onDraw skip the overlay,
        // onTouchEvent ignore touches and getCroppedImage return the whole bitmap.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            imageRect.setEmpty();
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Example: 1000 x 800 px of room and a 2000 x 1000 drawable give scale min(0.5, 0.8) = 0.5
        // and a 1000 x 500 image at left 0, top (800 - 500) / 2 = 150.
        float scale = Math.min(viewWidth / dw, viewHeight / dh);
        float left = getPaddingLeft() + (viewWidth - dw * scale) / 2;
        float top = getPaddingTop() + (viewHeight - dh * scale) / 2;
        imageRect.set(left, top, left + dw * scale, top + dh * scale);
        if (!cropInitialized) {
            initCropRect();
            cropInitialized = true;
        }
    }

    private void initCropRect() {
        if (fixAspectRatio) {
            // 固定比例时取图片内能放下的最大框，居中
            float ratio = (float) aspectRatioX / aspectRatioY;
            float w = imageRect.width();
            float h = w / ratio;
            // Example with a 4:3 ratio in a 1000 x 500 image: starting from the width gives h =
            // 750, which is too tall, so h = 500 and w = 666.7.
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * ratio;
            }
            float cx = imageRect.centerX();
            float cy = imageRect.centerY();
            cropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        } else {
            // Example: a 1000 x 500 image gets margins of 100 and 50, so the box is 800 x 400
            // inside it.
            float mx = imageRect.width() * INIT_MARGIN_RATIO;
            float my = imageRect.height() * INIT_MARGIN_RATIO;
            cropRect.set(imageRect.left + mx, imageRect.top + my, imageRect.right - mx, imageRect.bottom - my);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageRect.isEmpty()) {
            return;
        }
        // 裁剪框外的图片区域变暗
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        // The side strips span only cropRect.top to cropRect.bottom, so the four bands never
        // overlap and no area is darkened twice.
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);

        // ACTION_UP clears pressedHandle and invalidates, which hides onTouch guidelines again.
        if (guidelines == GUIDELINES_ON || (guidelines == GUIDELINES_ON_TOUCH && pressedHandle != HANDLE_NONE)) {
            float thirdW = cropRect.width() / 3;
            float thirdH = cropRect.height() / 3;
            canvas.drawLine(cropRect.left + thirdW, cropRect.top, cropRect.left + thirdW, cropRect.bottom, guidelinePaint);
            canvas.drawLine(cropRect.right - thirdW, cropRect.top, cropRect.right - thirdW, cropRect.bottom, guidelinePaint);
            canvas.drawLine(cropRect.left, cropRect.top + thirdH, cropRect.right, cropRect.top + thirdH, guidelinePaint);
            canvas.drawLine(cropRect.left, cropRect.bottom - thirdH, cropRect.right, cropRect.bottom - thirdH, guidelinePaint);
        }

        canvas.drawRect(cropRect, borderPaint);

        // 四角的粗线
        float l = cropRect.left, t = cropRect.top, r = cropRect.right, b = cropRect.bottom;
        // Capped at half the shorter side so that the corner strokes of a small box meet at its
        // middle instead of crossing; a 20 x 60 px box gets 10 px strokes.
        float len = Math.min(cornerLength, Math.min(cropRect.width(), cropRect.height()) / 2);
        canvas.drawLine(l, t, l + len, t, cornerPaint);
        canvas.drawLine(l, t, l, t + len, cornerPaint);
        canvas.drawLine(r, t, r - len, t, cornerPaint);
        canvas.drawLine(r, t, r, t + len, cornerPaint);
        canvas.drawLine(l, b, l + len, b, cornerPaint);
        canvas.drawLine(l, b, l, b - len, cornerPaint);
        canvas.drawLine(r, b, r - len, b, cornerPaint);
        canvas.drawLine(r, b, r, b - len, cornerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedHandle = getHandle(x, y);
                // Returning false on a press outside every handle means this view receives nothing
                // more of that gesture.
                if (pressedHandle == HANDLE_NONE) {
                    return false;
                }
                lastX = x;
                lastY = y;
                // Stops a scrolling parent from taking over the drag until the finger lifts or the
                // gesture is cancelled.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedHandle == HANDLE_NONE) {
                    return false;
                }
                // The whole box moves by the finger's delta since the last event, while an edge
                // jumps to the finger's absolute position.
                if (pressedHandle == HANDLE_CENTER) {
                    moveBy(x - lastX, y - lastY);
                } else {
                    resizeTo(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedHandle = HANDLE_NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 按下位置对应的部位：靠近角为两条边的组合，靠近边为单边，框内为整体
     */
    private int getHandle(float x, float y) {
        int handle = HANDLE_NONE;
        // The bands reach touchRadius past each end of the box, so a corner can be grabbed
        // slightly outside the box.
        boolean inVertical = y > cropRect.top - touchRadius && y < cropRect.bottom + touchRadius;
        boolean inHorizontal = x > cropRect.left - touchRadius && x < cropRect.right + touchRadius;
        // Because of the else-if, a press near both sides of a box narrower than twice touchRadius
        // resolves to left, and in the same way top wins over bottom.
        if (inVertical && Math.abs(x - cropRect.left) <= touchRadius) handle |= HANDLE_LEFT;
        else if (inVertical && Math.abs(x - cropRect.right) <= touchRadius) handle |= HANDLE_RIGHT;
        if (inHorizontal && Math.abs(y - cropRect.top) <= touchRadius) handle |= HANDLE_TOP;
        else if (inHorizontal && Math.abs(y - cropRect.bottom) <= touchRadius) handle |= HANDLE_BOTTOM;
        // CENTER applies only when no edge matched, so a press inside the box but near an edge
        // resizes it.
        if (handle == HANDLE_NONE && cropRect.contains(x, y)) {
            handle = HANDLE_CENTER;
        }
        return handle;
    }

    /**
     * 整体移动，不移出图片
     */
    private void moveBy(float dx, float dy) {
        // Clamps the delta to the room left on each side: with cropRect.left 110, imageRect.left
        // 100 and dx -30, dx becomes -10 and the box stops at the image edge.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /**
     * 拖动边或角到 (x, y)，限制在图片内且不小于最小尺寸；固定比例时按比例调整另一方向
     */
    private void resizeTo(float x, float y) {
        // Capped by the image size, so an image displayed smaller than minCropSize still bounds
        // the box.
        float minW = Math.min(minCropSize, imageRect.width());
        float minH = Math.min(minCropSize, imageRect.height());
        // Example: with right at 500, minW 80 and the finger at 470, left becomes 420; a finger
        // past imageRect.left is held at the image edge.
        if ((pressedHandle & HANDLE_LEFT) != 0) {
            cropRect.left = clamp(x, imageRect.left, cropRect.right - minW);
        }
        if ((pressedHandle & HANDLE_RIGHT) != 0) {
            cropRect.right = clamp(x, cropRect.left + minW, imageRect.right);
        }
        if ((pressedHandle & HANDLE_TOP) != 0) {
            cropRect.top = clamp(y, imageRect.top, cropRect.bottom - minH);
        }
        if ((pressedHandle & HANDLE_BOTTOM) != 0) {
            cropRect.bottom = clamp(y, cropRect.top + minH, imageRect.bottom);
        }
        if (fixAspectRatio) {
            keepAspectRatio();
        }
    }

    /**
     * 固定比例：拖动横向边（或角）时以宽定高，只拖动纵向边时以高定宽；超出图片时整体缩小
     */
    private void keepAspectRatio() {
        float ratio = (float) aspectRatioX / aspectRatioY;
        // Any left or right flag, corners included, lets the width decide the height; only a lone
        // top or bottom edge lets the height decide the width.
        boolean byWidth = (pressedHandle & (HANDLE_LEFT | HANDLE_RIGHT)) != 0;
        float w = cropRect.width();
        float h = cropRect.height();
        if (byWidth) {
            h = w / ratio;
        } else {
            w = h * ratio;
        }
        // 以不动的那一边为基准
        boolean anchorRight = (pressedHandle & HANDLE_LEFT) != 0;
        boolean anchorBottom = (pressedHandle & HANDLE_TOP) != 0;
        // Room from the fixed side to the image edge. Example with ratio 1, dragging the right
        // edge to width 300 with top 100 and image bottom 350: h = 300 exceeds maxH 250, so h and
        // w both become 250.
        float maxW = anchorRight ? cropRect.right - imageRect.left : imageRect.right - cropRect.left;
        float maxH = anchorBottom ? cropRect.bottom - imageRect.top : imageRect.bottom - cropRect.top;
        if (w > maxW) {
            w = maxW;
            h = w / ratio;
        }
        if (h > maxH) {
            h = maxH;
            w = h * ratio;
        }
        // With only a top or bottom edge held, the left side stays fixed and the width changes on
        // the right.
        if (anchorRight) {
            cropRect.left = cropRect.right - w;
        } else {
            cropRect.right = cropRect.left + w;
        }
        if (anchorBottom) {
            cropRect.top = cropRect.bottom - h;
        } else {
            cropRect.bottom = cropRect.top + h;
        }
    }

    /**
     * If min exceeds max, min is returned.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * 按裁剪框从原图截取
     *
     * @return 裁剪后的图片；没有图片时为 null
     */
    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        // A missing drawable, or one that is not a BitmapDrawable, yields null.
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (imageRect.isEmpty()) {
            return bitmap;
        }
        // Example: a 2000 x 1000 bitmap shown at 1000 x 500 from (0, 150) has scale 2, so the box
        // (100, 200, 900, 600) becomes pixels 200 to 1800 across and 100 to 900 down.
        float scaleX = bitmap.getWidth() / imageRect.width();
        float scaleY = bitmap.getHeight() / imageRect.height();
        int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * scaleX));
        int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * scaleY));
        int right = Math.min(bitmap.getWidth(), Math.round((cropRect.right - imageRect.left) * scaleX));
        int bottom = Math.min(bitmap.getHeight(), Math.round((cropRect.bottom - imageRect.top) * scaleY));
        // Rounding and clamping can make the region empty, and the whole bitmap is returned in
        // that case.
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
