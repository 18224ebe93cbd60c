/*
 * navigate builds route URIs for three map apps and starts the first one that some installed app
 * can handle. If none can, it shows a toast.
 */
package com.gallabex.park.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

/**
 * 打开已安装的地图APP导航到目的地（百度坐标 BD-09），依次尝试百度、高德、腾讯地图
 */
public class MapHelper {

    public static void navigate(Activity activity, double latitude, double longitude, String name) {
        // A null name becomes empty. The name is encoded because it goes inside URI query strings.
        String destName = Uri.encode(name == null ? "" : name);
        String pkg = activity.getPackageName();
        // 高德、腾讯使用国测局坐标 GCJ-02
        double x = longitude - 0.0065, y = latitude - 0.006;
        // z and theta are the polar radius and angle of the shifted point, each nudged by a small
        // sine or cosine term. The next line turns them back into latitude and longitude.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gcjLat = z * Math.sin(theta), gcjLng = z * Math.cos(theta);
        // Locale.US keeps a dot as the decimal separator in %f on every device locale. Baidu gets
        // the original coordinates with coord_type bd09ll; the other two apps get the converted
        // ones.
        String[] uris = {
                String.format(Locale.US, "baidumap://map/direction?destination=latlng:%f,%f|name:%s&coord_type=bd09ll&mode=driving&src=%s", latitude, longitude, destName, pkg),
                String.format(Locale.US, "androidamap://route?sourceApplication=%s&dlat=%f&dlon=%f&dname=%s&dev=0&t=0", pkg, gcjLat, gcjLng, destName),
                String.format(Locale.US, "qqmap://map/routeplan?type=drive&to=%s&tocoord=%f,%f&referer=%s", destName, gcjLat, gcjLng, pkg)
        };
        for (String uri : uris) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                // Returning after the first start that succeeds keeps later apps from also
                // opening.
                return;
            } catch (ActivityNotFoundException e) {
                // 未安装该地图，试下一个
            }
        }
        ToastUtils.showShort("请先安装百度地图、高德地图或腾讯地图");
    }
}
