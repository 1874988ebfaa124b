package TextView_External.Test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws its text over an outline of the given width and colour; width 0 draws
 * no outline.
 */
public class MyText_View extends TextView {
    private int stroke_width = 0;
    private int stroke_color = Color.BLACK;

    public MyText_View(Context context) {
        super(context);
    }

    public MyText_View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyText_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void set_stroke(int width) {
        stroke_width = width;
    }

    public void set_bt_stroke_color(int color) {
        stroke_color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (stroke_width > 0 && layout != null) {
            // the outline first, with the text's own layout, then the text in its colour over it
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(stroke_width);
            paint.setColor(stroke_color);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
