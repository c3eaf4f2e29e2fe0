// Stand-in for the Baidu map SDK coordinate types (com.baidu.mapapi), which no registry serves:
// Baidu's own BD09LL and the GCJ02 of Chinese maps.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
