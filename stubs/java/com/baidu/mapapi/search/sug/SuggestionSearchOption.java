// Stand-in for the Baidu map SDK suggestion-search option (com.baidu.mapapi.search.sug), which no
// registry serves: the keyword, city, optional location and city limit that the request reads.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

public class SuggestionSearchOption {
    public String mKeyword;
    public String mCity;
    public LatLng mLocation;
    public boolean mCityLimit;
}
