/*
 * Checks the URL that e_2 builds from a SuggestionSearchOption against a b_2 made on a test host.
 * The keyword and city go in as percent-encoded UTF-8 query values, followed by city_limit, from
 * and output. Setting a location adds a location parameter just before city_limit.
 */
package com.zenvirix.woyaojiu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.platform.core.f.e_2;
import com.baidu.platform.domain.b_2;

import org.junit.Test;

/** The one public call of com/baidu/platform/core/f/e_2: a suggestion-search request from an option. */
public class SuggestionSearchTest {

    @Test
    public void suggestionSearchRequestIsBuiltFromTheOption() {
        SuggestionSearchOption option = new SuggestionSearchOption();
        option.mKeyword = "咖啡";
        option.mCity = "北京";
        option.mCityLimit = true;
        b_2 domain = new b_2("https://map.example");
        assertEquals("https://map.example/place/v2/suggestion?q=%E5%92%96%E5%95%A1&region=%E5%8C%97%E4%BA%AC"
                + "&city_limit=true&from=android_map_sdk&output=json", new e_2(option).getUrl(domain));
        option.mLocation = new LatLng(39.9, 116.4);
        option.mCityLimit = false;
        // The location is written as latitude then longitude with the comma encoded as %2C, and
        // city_limit follows the option's false value.
        assertTrue(new e_2(option).getUrl(domain).contains("&location=39.9%2C116.4&city_limit=false&"));
    }
}
