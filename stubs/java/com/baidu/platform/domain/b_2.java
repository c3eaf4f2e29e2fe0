// Stand-in for the Baidu map SDK service addresses (com.baidu.platform.domain), which no registry
// serves: d() is the suggestion-search address.
package com.baidu.platform.domain;

public class b_2 {
    private final String host;

    public b_2(String host) {
        this.host = host;
    }

    public String d() {
        return host + "/place/v2/suggestion";
    }
}
