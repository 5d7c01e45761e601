/*
 * Text view that paints a progress fill over its glyphs line by line and draws a vertical cursor
 * at the fill's leading edge. The fill color comes from the first styleable attribute and defaults
 * to the text color. setProgress stores a fraction and redraws. onDraw caches each laid-out line's
 * horizontal bounds in mLineBounds, sums their widths, and fills that fraction of the total length
 * across the lines in order. A text watcher empties the cache so the next draw measures the lines
 * again.
 */
package com.dorrevex.homeworkmaster.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrevex.homeworkmaster.R;

import java.util.ArrayList;
import java.util.List;

public class ColorTrackTextView extends AppCompatTextView {
    private Paint mChangedPaint;

    /**
     * SRC_IN keeps the source only where the layer already has pixels, so the fill rect recolors
     * the glyphs and leaves the gaps between them untouched.
     */
    private final PorterDuffXfermode mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    private float mProgress = 0;

    private Paint mCursorPaint;
    private final List<Rect> mLineBounds = new ArrayList<>();

    public ColorTrackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    public ColorTrackTextView(Context context) {
        this(context, null);
    }

    public ColorTrackTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ColorTrackTextView);
        int textColor = getTextColors().getDefaultColor();
        // With the attribute unset, the fill matches the text color and the progress shows only
        // through the cursor.
        int changeColor = array.getColor(0, textColor);
        mChangedPaint = createPaint(changeColor);
        array.recycle();

        mCursorPaint = createPaint(0xff0256ff);
        mCursorPaint.setStyle(Paint.Style.FILL);
        mCursorPaint.setStrokeWidth(8f);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the cache makes its size differ from the line count on the next draw,
                // which forces the bounds to be remeasured.
                mLineBounds.clear();
            }
        });
    }

    private Paint createPaint(int changeColor) {
        Paint paint = new Paint();
        paint.setColor(changeColor);
        return paint;
    }

    /**
     * Grows the cache with empty rects up to index and returns that slot, so callers can write
     * into any line without sizing the list first. For example, with 2 cached rects, index 4
     * appends three.
     */
    private Rect getCacheLineBounds(int index) {
        final int size = mLineBounds.size();
        for (int i = size; i <= index; i++) {
            final Rect bounds = new Rect();
            mLineBounds.add(bounds);
        }

        return mLineBounds.get(index);
    }

    private int getTotalLineLength(int lineCount) {
        int length = 0;
        for (int i = 0; i < lineCount; i++) {
            final int width = getCacheLineBounds(i).width();
            length += width;
        }
        return length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text and fill go into an offscreen layer, so SRC_IN composites against the glyphs alone
        // and not against whatever lies behind the view.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);

        mChangedPaint.setXfermode(mPorterDuffXfermode);

        int lineCount = getLayout().getLineCount();
        // Bounds are remeasured only when the cached count differs from the layout's line count.
        // After a pass from an empty cache it holds exactly lineCount rects, so later draws reuse
        // it.
        if (lineCount != mLineBounds.size()) {
            for (int i = 0; i < lineCount; i++) {
                final int lineStart = getLayout().getLineStart(i);
                final int endStart = getLayout().getLineVisibleEnd(i);

                final int left = (int) getLayout().getPrimaryHorizontal(lineStart);
                final int right = (int) getLayout().getSecondaryHorizontal(endStart);

                // getLineBounds supplies each line's top and bottom. The left and right edges are
                // then overwritten with the positions of the line's first and last visible
                // characters, so the width matches the text and not the view.
                getLineBounds(i, getCacheLineBounds(i));
                getCacheLineBounds(i).left = left;
                getCacheLineBounds(i).right = right;
            }
        }

        final int totalLength = getTotalLineLength(lineCount);
        float progressLength = totalLength * mProgress;

        int cursorX = 0;
        int cursorY = 0;
        for (int i = 0; i < lineCount; i++) {
            final Rect bounds = getCacheLineBounds(i);
            final float length = bounds.width();

            // A line that fits in the remaining length is filled whole and its width subtracted.
            // The first line that doesn't fit gets a partial rect and ends the loop. For example,
            // with widths 200 and 100 and progress 0.5, 150 remains; the first line gets a
            // 150-wide fill and the cursor sits at left + 153.
            if (progressLength >= length) {
                progressLength -= length;
                cursorX = bounds.right + 3;
                cursorY = bounds.top;
                canvas.drawRect(bounds, mChangedPaint);
            } else {
                cursorX = bounds.left + (int) progressLength + 3;
                cursorY = bounds.top;

                canvas.drawRect(bounds.left, bounds.top, bounds.left + (int) progressLength, bounds.bottom, mChangedPaint);
                break;
            }
        }

        // The cursor is drawn after the layer is restored, so it is not masked to the glyph
        // shapes.
        mChangedPaint.setXfermode(null);
        canvas.restoreToCount(count);

        //保持光标跟着只能取色进度走
        float ascent = getPaint().ascent();//基线上部面积，负值
        // The cursor's height spans ascent to descent, measured down from the top of the last line
        // the fill reached.
        float textHeight = getPaint().descent() - ascent;
        canvas.drawLine(cursorX, cursorY, cursorX, cursorY + textHeight, mCursorPaint);

    }

    /**
     * A value of 1 fills every line and parks the cursor 3 pixels past the last line's right edge;
     * 0 puts it 3 pixels right of the first line's start.
     */
    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }
}
