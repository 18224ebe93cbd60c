// Stand-in for the Baidu search SDK's forward geocoding result (never asked for here).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
