package com.BanglaText.Color_Picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A field of colours: the hue runs from left to right, and from the top down each hue runs from
 * white through its full colour to black. Touching the field picks the colour under the finger.
 */
public class ColorPicker extends View {
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap field;
    private int color = Color.WHITE;

    public ColorPicker(Context context) {
        super(context);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getColor() {
        return color;
    }

    /** Shows the given colour as the picked one. */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /** The colour at (x, y) of a field w wide and h high. */
    static int colorAt(float x, float y, int w, int h) {
        float fy = Math.max(0f, Math.min(1f, y / h));
        float hue = 360f * Math.max(0f, Math.min(1f, x / w));
        float saturation = fy < 0.5f ? fy * 2 : 1f;
        float value = fy < 0.5f ? 1f : (1f - fy) * 2;
        return Color.HSVToColor(new float[] {hue % 360f, saturation, value});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        field = null;
        if (w > 0 && h > 0) {
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = colorAt(x, y, w, h);
                }
            }
            field = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (field == null) {
            return;
        }
        canvas.drawBitmap(field, 0, 0, null);
        // the picked colour, in a ring, where it lies on the field
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float x = hsv[0] / 360f * getWidth();
        float y = (hsv[2] >= 1f ? hsv[1] / 2 : 1f - hsv[2] / 2) * getHeight();
        float radius = 12 * getResources().getDisplayMetrics().density;
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(color);
        canvas.drawCircle(x, y, radius, markerPaint);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(radius / 4);
        markerPaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, radius, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        color = colorAt(event.getX(), event.getY(), getWidth(), getHeight());
        invalidate();
        return true;
    }
}
