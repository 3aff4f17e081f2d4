// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the current title that follows the paging.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the width given by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator;
    private Interpolator endInterpolator;
    private List<Integer> colors = new ArrayList<>();
    private List<View> titles = new ArrayList<>();
    private int position;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (offset == 0) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float[] span(int index) {
        View title = titles.get(Math.max(0, Math.min(index, titles.size() - 1)));
        float left = title.getLeft();
        float right = title.getRight();
        float center = (left + right) / 2;
        if (mode == MODE_EXACTLY) {
            return new float[]{center - lineWidth / 2, center + lineWidth / 2};
        }
        // In WRAP_CONTENT mode this stub centres the measured text width, and only for a TextView;
        // any other view gets the full title width. The library takes the content bounds from its
        // PositionData and also applies setXOffset, which this stub lacks.
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(String.valueOf(text.getText()));
            return new float[]{center - width / 2, center + width / 2};
        }
        return new float[]{left, right};
    }

    private static float ease(Interpolator interpolator, float f) {
        return interpolator == null ? f : interpolator.getInterpolation(f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) {
            return;
        }
        float[] from = span(position);
        float[] to = span(position + 1);
        float left = from[0] + (to[0] - from[0]) * ease(startInterpolator, offset);
        float right = from[1] + (to[1] - from[1]) * ease(endInterpolator, offset);
        if (!colors.isEmpty()) {
            int c0 = colors.get(Math.abs(position) % colors.size());
            int c1 = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) EVALUATOR.evaluate(offset, c0, c1));
        }
        // The line always sits on the bottom edge, because this stub has no setYOffset to raise it
        // as the library's LinePagerIndicator has.
        rect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
