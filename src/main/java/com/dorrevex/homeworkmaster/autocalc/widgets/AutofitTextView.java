/*
 * Shrinks the font until the text fits the width inside the paddings, and never goes above the
 * size the view started with. onTextChanged and width changes in onSizeChanged both call
 * refitText. refitText tries that starting size first, then binary-searches down toward
 * minTextSize, using fits on a private copy of the view's paint. It applies the result in pixels.
 */
package com.dorrevex.homeworkmaster.autocalc.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrevex.homeworkmaster.R;

/**
 * 文字自动缩小以放进控件宽度的 TextView
 * 属性：sizeToFit 是否自动缩放（默认 true），minTextSize 最小字号（默认 8sp），precision 缩放精度（默认 0.5px）
 */
public class AutofitTextView extends AppCompatTextView {
    private static final int DEFAULT_MIN_TEXT_SIZE = 8; // sp
    private static final float DEFAULT_PRECISION = 0.5f;

    private boolean sizeToFit;
    private float minTextSize;
    private float maxTextSize;
    private float precision;
    /**
     * Scratch paint reused by every fits call, so the view's own paint keeps its size while
     * candidate sizes are tried.
     */
    private final TextPaint fitPaint = new TextPaint();

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8sp becomes pixels by the screen's font scale, for example 16px at a scaled density of
        // 2, so every size is compared in pixels.
        float defMin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE,
                context.getResources().getDisplayMetrics());
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyleAttr, 0);
        sizeToFit = ta.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
        minTextSize = ta.getDimension(R.styleable.AutofitTextView_minTextSize, defMin);
        precision = ta.getFloat(R.styleable.AutofitTextView_precision, DEFAULT_PRECISION);
        ta.recycle();
        // 布局里设置的字号作为最大字号
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width matters to the fit, so a change in height alone skips the work.
        if (w != oldw) {
            refitText();
        }
    }

    private void refitText() {
        // 构造过程中 onTextChanged 会先于字段初始化被调用
        if (!sizeToFit || maxTextSize <= 0) {
            return;
        }
        // This is zero before the first layout, which is why onSizeChanged refits once the width
        // arrives.
        int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (targetWidth <= 0) {
            return;
        }
        CharSequence text = getText();
        // Copies the typeface and other settings so measurements match what the view draws.
        fitPaint.set(getPaint());
        float size = maxTextSize;
        if (fits(text, size, targetWidth)) {
            setTextSizeInternal(size);
            return;
        }
        // 二分查找能放下的最大字号
        float low = minTextSize;
        float high = maxTextSize;
        // low only moves to sizes that fit, so it ends as the largest tried size that fits, or as
        // minTextSize if none did. With bounds 16 and 32 and a step of 0.5, the gap halves through
        // 8, 4, 2, 1 and 0.5, which takes five probes.
        while (high - low > precision) {
            float mid = (low + high) / 2;
            if (fits(text, mid, targetWidth)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        setTextSizeInternal(low);
    }

    private boolean fits(CharSequence text, float size, int targetWidth) {
        fitPaint.setTextSize(size);
        int maxLines = getMaxLines();
        // Only a maxLines above 1 and below Integer.MAX_VALUE lays the text out in lines; every
        // other value measures it as one unbroken run.
        if (maxLines == 1 || maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            // 单行：整段文字的宽度不超过可用宽度
            return fitPaint.measureText(text, 0, text.length()) <= targetWidth;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), fitPaint, targetWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(getIncludeFontPadding())
                .build();
        // The text fits when wrapping at the target width needs no more lines than allowed.
        return layout.getLineCount() <= maxLines;
    }

    private void setTextSizeInternal(float size) {
        if (getTextSize() != size) {
            // Pixel units match getTextSize, getDimension and the search bounds.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
