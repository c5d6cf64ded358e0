/*
 * Adds a half circle to a Path from a start point to an end point. The circle is centred on their
 * midpoint, with a radius of half their distance. It is drawn as two cubic Bézier quarter arcs
 * that meet at the point halfway round. cubicTo continues from the path's current point, so the
 * path must already be at start. A shared sign factor picks which side the arc bulges to from the
 * direction of travel and the clockwise flag.
 */
package com.dravevel.resource.resource.investigation.newweb;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * 绘图辅助类，可辅助绘制圆形的某一个部分
 */

public class DrawHelperUtils {
    /**
     * 绘制圆弧（某个圆形的一部分）
     *
     * @param start     起点坐标
     * @param end       终点坐标
     * @param path      追加曲线的路径
     * @param clockwise 是否顺时针绘制
     */
    public static void drawPartCircle(PointF start, PointF end, Path path, boolean clockwise) {
        // 中点坐标
        PointF center = new PointF(start.x + (end.x - start.x) / 2, start.y + (end.y - start.y) / 2);
        // 半径
        float radius = (float) Math.sqrt(Math.pow(center.x - start.x, 2) + Math.pow(center.y - start.y, 2));
        // 用三阶贝塞尔曲线模拟1/4圆弧所用的系数
        // radius * 系数 可以认为是控制点在轴上的投影距离
        // 控制点与起始点/结束点在X轴上的误差
        float offsetXStartEnd = radius * 0.55191502449f;
        // 控制点与起始点/结束点在Y轴上的误差
        float offsetYStartEnd = radius * 0.55191502449f;
        // 控制点与中点在X轴上的误差
        float offsetXCenter = radius * 0.55191502449f;
        // 控制点与中点在Y轴上的误差
        float offsetYCenter = radius * 0.55191502449f;
        // Equal x means a vertical diameter. For example, start (0,0), end (0,100), clockwise:
        // centre (0,50), radius 50, factor 1, so the arc passes (50,50) on the right before
        // reaching (0,100).
        if (start.x == end.x) {
            boolean flag = (end.y - start.y) > 0;//向下true、向上false
            int factor = flag ? 1 : -1;
            if (clockwise) {
                // 起点到半圆中间点的1/4圆弧
                path.cubicTo(start.x + offsetXStartEnd * factor, start.y, center.x + radius * factor, center.y - offsetYCenter * factor, center.x + radius * factor, center.y);
                // 半圆中间点到终点的1/4圆弧
                path.cubicTo(center.x + radius * factor, center.y + offsetYCenter * factor, end.x + offsetXStartEnd * factor, end.y, end.x, end.y);
            } else {
                // 起点到半圆中间点的1/4圆弧
                path.cubicTo(start.x - offsetXStartEnd * factor, start.y, center.x - radius * factor, center.y - offsetYCenter * factor, center.x - radius * factor, center.y);
                // 半圆中间点到终点的1/4圆弧
                path.cubicTo(center.x - radius * factor, center.y + offsetYCenter * factor, end.x - offsetXStartEnd * factor, end.y, end.x, end.y);
            }
        } else {
            // Any other pair is treated as a horizontal diameter, and the control offsets assume
            // start.y equals end.y. For example, start (0,0), end (100,0), clockwise: centre
            // (50,0), radius 50, so the arc passes (50,-50), which is above the line in y-down
            // view coordinates.
            boolean flag = (end.x - start.x) > 0;//向右true、向左false
            int factor = flag ? 1 : -1;
            if (clockwise) {
                // 起点到半圆中间点的1/4圆弧
                path.cubicTo(start.x, start.y - offsetYStartEnd * factor, center.x - offsetXCenter * factor, center.y - radius * factor, center.x, center.y - radius * factor);
                // 半圆中间点到终点的1/4圆弧
                path.cubicTo(center.x + offsetXCenter * factor, center.y - radius * factor, end.x, end.y - offsetYStartEnd * factor, end.x, end.y);
            } else {
                // 起点到半圆中间点的1/4圆弧
                path.cubicTo(start.x, start.y + offsetYStartEnd * factor, center.x - offsetXCenter * factor, center.y + radius * factor, center.x, center.y + radius * factor);
                // 半圆中间点到终点的1/4圆弧
                path.cubicTo(center.x + offsetXCenter * factor, center.y + radius * factor, end.x, end.y + offsetYStartEnd * factor, end.x, end.y);
            }
        }
    }

}
