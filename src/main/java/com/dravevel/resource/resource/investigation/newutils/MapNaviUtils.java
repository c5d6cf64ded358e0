/*
 * Opens map navigation to a point through URL schemes. isInstalled checks whether any activity
 * handles a scheme. isMapNaviUtils builds an androidamap intent with the given coordinates and a
 * baidumap intent with coordinates converted by GCJ02ToBD09, then shows one chooser offering both.
 */
package com.dravevel.resource.resource.investigation.newutils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.dravevel.resource.resource.investigation.base.MyApplication;

/**
 * 地图导航：按链接协议判断两个地图应用是否安装，两者都有时让用户选择
 */
public class MapNaviUtils {

    private static final String GD_MAP_URI = "androidamap://viewMap";
    private static final String BAIDU_MAP_URI = "baidumap://map/direction";

    //是否有应用能打开该地图链接
    private static boolean isInstalled(String uri) {
        // Uses the application context from MyApplication, so no activity is needed.
        PackageManager pm = MyApplication.context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // On Android 11 and later, resolveActivity only sees apps covered by the manifest's
        // package queries.
        return intent.resolveActivity(pm) != null;
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GD_MAP_URI);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_MAP_URI);
    }

    /**
     * 两个地图都已安装：弹出选择，androidamap 用 GCJ-02 坐标，baidumap 转换为 BD-09
     */
    public static void isMapNaviUtils(Context context, double lat, double lon, String poiname) {
        // The androidamap link uses the input coordinates unchanged.
        Intent gdIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(GD_MAP_URI + "?sourceApplication=appname&poiname=" + poiname + "&lat=" + lat + "&lon=" + lon + "&dev=1"));
        LatLng latLng = GCJ02ToBD09(new LatLng(lat, lon));
        Intent baiduIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(BAIDU_MAP_URI + "?destination=latlng:" + latLng.latitude + "," + latLng.longitude + "|name:" + poiname + "&mode=driving"));
        // The chooser targets gdIntent and adds baiduIntent as an extra initial choice, so both
        // appear even though they use different schemes.
        Intent chooser = Intent.createChooser(gdIntent, "选择地图");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{baiduIntent});
        // NEW_TASK lets a non-activity context start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * GCJ-02 坐标转 BD-09 坐标
     */
    public static LatLng GCJ02ToBD09(LatLng latLng) {
        // Works in polar form: z is the distance from the origin and theta the angle, each nudged
        // by a small term, then the point is turned back into x and y and shifted by fixed
        // offsets. E.g. lat 39.9, lon 116.4 gives z ≈ 123.05 and a result near lat 39.906, lon
        // 116.4065, moved by less than 0.0005 more by the nudges.
        double x_pi = Math.PI * 3000.0 / 180.0;
        // Longitude is treated as x and latitude as y.
        double x = latLng.longitude;
        double y = latLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LatLng(bdLat, bdLon);
    }
}
