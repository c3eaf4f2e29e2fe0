// Stand-in for the Baidu map SDK request base (com.baidu.platform.base), which no registry serves:
// a request collects its parameters in a and names its address through a(b_2); getUrl joins them.
package com.baidu.platform.base;

import com.baidu.platform.domain.b_2;

public abstract class g {
    protected RequestParams a = new RequestParams();

    public abstract String a(b_2 domain);

    public String getUrl(b_2 domain) {
        return a(domain) + "?" + a.toQuery();
    }
}
