/*
 * Builds the parameters of a suggestion-search request from a SuggestionSearchOption, passing each
 * one as a key and a string value to a.a: keyword, region, an optional location, the city limit
 * flag, and fixed from and output values.
 */
package com.baidu.platform.core.f;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.platform.base.g;
import com.baidu.platform.comapi.util.CoordTrans;
import com.baidu.platform.domain.b_2;

// 建议检索接口的请求参数构造类
public class e_2 extends g {

    public e_2(SuggestionSearchOption suggestionSearchOption) {
        a(suggestionSearchOption);
    }

    /**
     * 压入请求参数
     */
    private void a(SuggestionSearchOption suggestionSearchOption) {
        a.a("q", suggestionSearchOption.mKeyword);
        a.a("region", suggestionSearchOption.mCity);
        // Location is sent only when it is set; under GCJ02 it is first converted to Baidu
        // coordinates, then written latitude first, as in "39.9,116.4".
        if (suggestionSearchOption.mLocation != null) {
            LatLng latLng = new LatLng(suggestionSearchOption.mLocation.latitude, suggestionSearchOption.mLocation.longitude);
            if (SDKInitializer.getCoordType() == CoordType.GCJ02) {
                latLng = CoordTrans.gcjToBaidu(latLng);
            }
            a.a("location", latLng.latitude + "," + latLng.longitude);
        }
        a.a("city_limit", suggestionSearchOption.mCityLimit ? "true" : "false");
        a.a("from", "android_map_sdk");
        a.a("output", "json");
    }

    @Override
    public String a(b_2 f) {
        return f.d();
    }
}
