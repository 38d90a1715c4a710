// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): minimal working replacement of the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/** A 3dp line at the bottom under the selected title, moving with the pager scroll. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title text only. */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mode = MODE_MATCH_EDGE;
    private int[] colors = {Color.BLACK};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private final RectF lineRect = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    private void updateLine() {
        if (positions.isEmpty()) {
            lineRect.setEmpty();
            return;
        }
        PositionData cur = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        boolean wrap = mode == MODE_WRAP_CONTENT;
        float left = (wrap ? cur.mContentLeft : cur.mLeft) + ((wrap ? next.mContentLeft : next.mLeft) - (wrap ? cur.mContentLeft : cur.mLeft)) * positionOffset;
        float right = (wrap ? cur.mContentRight : cur.mRight) + ((wrap ? next.mContentRight : next.mRight) - (wrap ? cur.mContentRight : cur.mRight)) * positionOffset;
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateLine();
        if (lineRect.isEmpty()) {
            return;
        }
        // Each page gets one fixed colour, picked by position. MagicIndicator's LinePagerIndicator
        // instead blends from the current page's colour to the next page's colour as
        // positionOffset grows.
        paint.setColor(colors.length == 0 ? Color.BLACK : colors[Math.abs(position) % colors.length]);
        canvas.drawRect(lineRect, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }
}
