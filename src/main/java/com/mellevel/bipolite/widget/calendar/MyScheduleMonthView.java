/*
 * Draws a month grid in which each day cell gets a thin outline, a day number raised into the
 * upper part of the cell, a stroked rectangle when selected, and a stack of gradient-filled
 * rounded tags with names below the number. The MonthView base class calls the three overridden
 * hooks for each cell, passing the cell's top-left corner. onDrawScheme reads the first scheme's
 * entity list and asks getTagPaint for a fresh gradient paint for each tag, based on its status
 * string. dipToPx turns the dp sizes used by all hooks into pixels.
 */
package com.mellevel.bipolite.widget.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.utils.StringUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.HashMap;
import java.util.List;

public class MyScheduleMonthView extends MonthView {

    //普通日期矩形
    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Light, centred 10dp text paint for tag names drawn over the gradient rectangles; its font
     * metrics also fix where that text's baseline goes.
     */
    private Paint mTagPaint = new Paint();
    private Context context;
    /**
     * Maps each status key to its solid-colour paint built in the constructor; the keys match
     * getTagPaint's switch cases, except that Red has no entry here.
     */
    private HashMap<String, Paint> paintMap = new HashMap<>();
    // 颜色变化
    private Paint mPaintGreen = new Paint();
    private Paint mPaintBlue = new Paint();
    private Paint mPaintOrange = new Paint();
    private Paint mPaintGrey = new Paint();
    private Paint mPaintPurple = new Paint();
    private Paint mPaintYellow = new Paint();
    private Paint mPaintTurquoise = new Paint();
    /**
     * Centred, bold fill paint whose colour onDrawScheme sets; the constructor also passes it to
     * setLayerType.
     */
    private Paint mSchemeBasicPaint = new Paint();

    /**
     * Writes the base-class flag isDrawBackground; the constructor calls it with true once all
     * paints are set up.
     */
    public void setBackground(boolean isDrawBackground) {
        this.isDrawBackground = isDrawBackground;
    }

    public MyScheduleMonthView(Context context) {
        super(context);
        this.context = context;
        mRectPaint.setStyle(Paint.Style.STROKE);
        // A 0.5dp stroke comes to (int)(1.5 + 0.5) = 2 pixels at density 3.0, and to 1 pixel at
        // density 1.0.
        mRectPaint.setStrokeWidth(dipToPx(context, 0.5f));
        mRectPaint.setColor(0x88EFEFEF);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        // 绿色
        mPaintGreen.setAntiAlias(true);
        mPaintGreen.setStyle(Paint.Style.FILL);
        mPaintGreen.setTextAlign(Paint.Align.CENTER);
        mPaintGreen.setStrokeWidth(2);
        // Each solid status paint is later stored in paintMap under its status key.
        mPaintGreen.setColor(ContextCompat.getColor(getContext(), R.color.color_guide_green));

        // 蓝色
        mPaintBlue.setAntiAlias(true);
        mPaintBlue.setTextAlign(Paint.Align.CENTER);
        mPaintBlue.setStyle(Paint.Style.FILL);
        mPaintBlue.setStrokeWidth(2);
        mPaintBlue.setColor(ContextCompat.getColor(getContext(), R.color.color_guide_blue));
        // 橙色
        mPaintOrange.setAntiAlias(true);
        mPaintOrange.setTextAlign(Paint.Align.CENTER);
        mPaintOrange.setStyle(Paint.Style.FILL);
        mPaintOrange.setStrokeWidth(2);
        mPaintOrange.setColor(ContextCompat.getColor(getContext(), R.color.color_guide_orange));
        // 灰色
        mPaintGrey.setAntiAlias(true);
        mPaintGrey.setTextAlign(Paint.Align.CENTER);
        mPaintGrey.setStyle(Paint.Style.FILL);
        mPaintGrey.setStrokeWidth(2);
        mPaintGrey.setColor(ContextCompat.getColor(getContext(), R.color.color_guide_grey));
        // 紫色
        mPaintPurple.setAntiAlias(true);
        mPaintPurple.setTextAlign(Paint.Align.CENTER);
        mPaintPurple.setStyle(Paint.Style.FILL);
        mPaintPurple.setStrokeWidth(2);
        mPaintPurple.setColor(ContextCompat.getColor(getContext(), R.color.color_schedule_purple_end));
        // 黄色
        mPaintYellow.setAntiAlias(true);
        mPaintYellow.setTextAlign(Paint.Align.CENTER);
        mPaintYellow.setStyle(Paint.Style.FILL);
        mPaintYellow.setStrokeWidth(2);
        mPaintYellow.setColor(ContextCompat.getColor(getContext(), R.color.color_schedule_yellow_end));
        // 青色
        mPaintTurquoise.setAntiAlias(true);
        mPaintTurquoise.setTextAlign(Paint.Align.CENTER);
        mPaintTurquoise.setStyle(Paint.Style.FILL);
        mPaintTurquoise.setStrokeWidth(2);
        mPaintTurquoise.setColor(ContextCompat.getColor(getContext(), R.color.color_schedule_blue_end));
        paintMap.put("Grey", mPaintGrey);
        paintMap.put("Green", mPaintGreen);
        paintMap.put("Blue", mPaintBlue);
        paintMap.put("Orange", mPaintOrange);
        paintMap.put("Purple", mPaintPurple);
        paintMap.put("Yellow", mPaintYellow);
        paintMap.put("Turquoise", mPaintTurquoise);

        // BlurMaskFilter is not drawn by hardware acceleration on older Android versions, so the
        // view moves to a software layer before the blur is set on the selected-day paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.SOLID)); // 设置滤镜， 字越大 范围越大

        mTagPaint.setAntiAlias(true);
        mTagPaint.setTextSize(dipToPx(context, 10));
        mTagPaint.setStyle(Paint.Style.FILL);
        mTagPaint.setTextAlign(Paint.Align.CENTER);
        mTagPaint.setStrokeWidth(2);
        mTagPaint.setColor(0xffEFEFEF);
        setBackground(true);
    }

    /**
     * Strokes a 2dp blue rectangle inset 1dp from the cell edges. At density 2, a 100 by 120 pixel
     * cell at (0,0) gives a box from (2,2) to (98,118). The paint is reset before use, dropping
     * the constructor's blur and any state left on it. It is reset again afterwards, so the next
     * user gets a cleared paint. The method returns true to the MonthView caller.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        mSelectedPaint.reset();
        // 画选中日期的矩形边框
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setColor(Color.parseColor("#559AE5"));
        mSelectedPaint.setStrokeWidth(dipToPx(context, 2));
        Rect rect = new Rect(x, y, mItemWidth + x, mItemHeight + y);
        // rect是上面绘制矩形的矩阵对象
        rect.inset(dipToPx(context, 1), dipToPx(context, 1));
        canvas.drawRect(rect, mSelectedPaint);
        mSelectedPaint.reset();
        return true;
    }

    /**
     * Stacks one tag per entity of the first scheme, from top to bottom, starting just below the
     * cell's vertical middle. It returns early when there are no schemes or when the first
     * scheme's entity list is null.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());

        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes == null || schemes.size() == 0) {
            return;
        }
        // Errors while drawing are caught and logged, so one bad entity only cuts short this
        // cell's tags instead of ending the whole calendar draw.
        try {
            // Gap between stacked tags; twice this value is also the offset of the first tag below
            // the cell's middle.
            int instance = dipToPx(getContext(), 2); // 合适的间隔值

            int borderHeight = dipToPx(getContext(), 13) ;
            // At density 2, instance is (int)4.5 = 4 and borderHeight is (int)26.5 = 26. So a cell
            // at y = 0 with mItemHeight = 200 starts with top = 100 + 8 = 108.
            int top = y + mItemHeight / 2 + instance * 2;
            List<Calendar.Scheme.Entity> list = calendar.getSchemes().get(0).getEntityList();
            if (list == null) {
                return;
            }
            // Font metrics give a negative top and a positive bottom relative to the baseline; the
            // loop uses them to centre tag text vertically in each rectangle.
            Paint.FontMetrics fontMetrics = mTagPaint.getFontMetrics();
            float fontHeight = fontMetrics.top;
            float fontbottom = fontMetrics.bottom;
            // 内容
            mSchemeBasicPaint.setColor(Color.BLACK);
            // Each pass moves top down by borderHeight + instance, whichever branch ran. With the
            // numbers above, the second tag starts at top = 108 + 26 + 4 = 138.
            for (int i = 0; i < list.size(); i++) {
                // Entities flagged isMore get a double-height tag reaching borderHeight above and
                // below top; the others get a single-height tag whose bottom edge is top.
                if (list.get(i).isMore()) {
                    int tagBottom = top + borderHeight; // 标签的底部
                    Paint tagPaint = null;
                    // 绘制标签的边框
                    RectF rectF = new RectF(x + 24, top - borderHeight, x + mItemWidth - 24, tagBottom);
                    // An entity with an empty status draws nothing here, but top still advances
                    // after the branch, which leaves a blank slot in the stack.
                    if (!StringUtils.isEmpty(list.get(i).getStatus())) {
                        // The gradient runs straight down from the tag's top edge to its bottom
                        // edge, spanning the rectangle's full double height.
                        tagPaint = getTagPaint(x + 24, top - borderHeight,
                                x + 24, top + borderHeight, list.get(i).getStatus());
                        //绘制矩形
                        canvas.drawRoundRect(rectF, 4, 4, tagPaint);

                        // 绘制内容
                        String content = list.get(i).getName() == null ? "" : list.get(i).getName();
                        // The baseline is the rectangle centre minus top/2 minus bottom/2. With
                        // top = -10 and bottom = 3 it sits 5 - 1.5 = 3.5 pixels below the centre,
                        // which puts the middle of the glyph box exactly on the centre.
                        int textBaseLine = (int) ((rectF.centerY()) - ((fontHeight / 2)) - fontbottom / 2);
                        canvas.drawText(content, rectF.centerX(), textBaseLine, mTagPaint);
                    }
                } else {

                    RectF clockRectF = new RectF(x + 24, top - borderHeight, x + mItemWidth - 24, top);//矩形区域
                    Paint clockPaint = null;
                    if (!StringUtils.isEmpty(list.get(i).getStatus())) {
                        // Here the gradient endpoints are reversed: it runs from the tag's bottom
                        // edge, top, up to its top edge, so colorStart shows at the bottom.
                        clockPaint = getTagPaint(x + 24, top,
                                x + 24, top - borderHeight, list.get(i).getStatus());
                        //绘制矩形
                        canvas.drawRoundRect(clockRectF, 4, 4, clockPaint);

                        // 绘制内容
                        String content = list.get(i).getName() == null ? "" : list.get(i).getName();
                        int textBaseLine = (int) ((clockRectF.centerY()) - ((fontHeight / 2)) - fontbottom / 2);
                        canvas.drawText(content, clockRectF.centerX(), textBaseLine, mTagPaint);
                    }
                }
                // 增加间隔  方便添加下节计划
                top = top + borderHeight + instance;

            }
        } catch (Exception e) {
            Log.e("MyScheduleMonthView", "Failed to draw scheme tags", e);
        }


    }

    /**
     * 根据status 类型 来确定borderPaint颜色
     *
     * @param startX 初始x坐标
     * @param startY 初始y坐标
     * @param stopX  结束的x坐标
     * @param stopY  结束的y坐标
     * @param status 计划所处状态
     */

    private Paint getTagPaint(int startX, int startY, int stopX, int stopY, String status) {
        // Builds a new Paint on every call. The status picks a start and stop colour pair, and any
        // status not listed keeps the blue pair set here.
        Paint paint = new Paint();
        String colorStart = "#62A6E9";
        String colorStop = "#9BD2F6";
        // A switch on a String compares with equals, so keys are case-sensitive; for example
        // "grey" falls to default and gets the blue pair.
        switch (status) {
            case "Grey": // 灰色
                colorStart = "#818181";
                colorStop = "#B7B7B7";
                break;
            case "Green":// 绿色
                colorStart = "#7ED321";
                colorStop = "#B5EB45";
                break;
            case "Blue": // 蓝色
                colorStart = "#62A6E9";
                colorStop = "#9BD2F6";
                break;
            case "Orange": // 橙色
                colorStart = "#EF5819";
                colorStop = "#F99036";
                break;
            case "Purple": // 紫色
                colorStart = "#AC73DE";
                colorStop = "#D6ACF1";
                break;
            case "Yellow":// 黄色
                colorStart = "#F5A623";
                colorStop = "#FBD249";
                break;
            case "Turquoise": // 青色
                colorStart = "#33D1AE";
                colorStop = "#78EBDA";
                break;
            case "Red": // 红色
                colorStart = "#F3A580";
                colorStop = "#E24A4A";
                break;
            default:
                break;
        }

        // 渐变色
        // 参数：(开始渐变的x坐标，开始渐变的y坐标，渐变终点坐标x, 渐变终点坐标y)
        LinearGradient linearGradient = new LinearGradient(startX, startY, stopX, stopY,
                Color.parseColor(colorStart), Color.parseColor(colorStop), Shader.TileMode.REPEAT);
        // REPEAT tiling repeats the colour ramp beyond the endpoints. Both callers pass endpoints
        // spanning exactly the tag's height, so one full ramp shows inside the tag.
        paint.setShader(linearGradient);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * Outlines the cell with mRectPaint, then draws the day number a quarter of the cell height
     * above the base-class baseline. For a 200 pixel cell that is 50 pixels higher, which leaves
     * the lower half for tags. Today is tested first, so the later branches only see other days
     * and their ternaries pick the second paint. Days outside the current month or outside the
     * range use mOtherMonthTextPaint.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawRect(x, y, mItemWidth + x, mItemHeight + y, mRectPaint);
        int cx = x + mItemWidth / 2;
        int top = y - mItemHeight / 4;
        boolean isInRange = isInRange(calendar);
        if (calendar.isCurrentDay()) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    mCurDayTextPaint);
        } else if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * dp to pix
     */
    private static int dipToPx(Context context, float dpValue) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel; for example 13dp
        // at density 1.5 gives (int)(19.5 + 0.5) = 20.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
