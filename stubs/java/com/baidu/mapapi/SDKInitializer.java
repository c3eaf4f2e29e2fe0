// Stand-in for the Baidu map SDK settings (com.baidu.mapapi.SDKInitializer), which no registry
// serves: the coordinate type callers use, BD09LL unless set.
package com.baidu.mapapi;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
