package stubserver;

import java.util.Map;

/**
 * Stub server part: the web pages the replies link to (help pages, goods detail, shop, invitation,
 * message), written from the store as plain HTML.
 */
final class Pages {
    private Pages() {
    }

    static String html(Store st, String path) {
        String[] p = path.split("/");
        String id = p.length > 2 ? p[2] : "";
        String title = "页面不存在", body = "";
        Map<String, Object> r;
        switch (p.length > 1 ? p[1] : "") {
            case "help":
                if ((r = st.find("helpers", "helper_id", id)) != null) {
                    title = Area.s(r, "title");
                    body = para(Area.s(r, "content"));
                }
                break;
            case "goods":
                if ((r = st.find("goods", "goods_id", id)) != null) {
                    title = Area.s(r, "goods_name");
                    StringBuilder b = new StringBuilder("<img src=\"" + st.url(r.get("img")) + "\" width=\"100%\">");
                    b.append(para("¥" + Area.s(r, "market_price") + "  会员价 ¥" + Area.s(r, "member_price")));
                    b.append(para(Area.s(r, "detail")));
                    for (Map<String, Object> x : Area.list(r, "params")) b.append(para(Area.s(x, "name") + "：" + Area.s(x, "value")));
                    body = b.toString();
                }
                break;
            case "shop":
                if ((r = st.find("merchants", "merchant_id", id)) != null) {
                    title = Area.s(r, "merchant_name");
                    StringBuilder b = new StringBuilder(para(Area.s(r, "merchant_desc")));
                    for (Object gid : Area.list(r, "shelves")) {
                        Map<String, Object> g = st.find("goods", "goods_id", String.valueOf(gid));
                        if (g != null) b.append("<p><a href=\"").append(st.base).append("page/goods/").append(gid).append("\">")
                                .append(esc(Area.s(g, "goods_name"))).append("</a></p>");
                    }
                    body = b.toString();
                }
                break;
            case "invite":
                if ((r = st.find("users", "user_id", id)) != null) {
                    title = Area.s(r, "nick_name") + ("2".equals(p.length > 3 ? p[3] : "") ? "邀请您开店" : "邀请您加入");
                    body = para(st.setting("share_content"));
                }
                break;
            case "message":
                if ((r = st.find("messages", "info_id", id)) != null) {
                    title = Area.s(r, "title");
                    body = para(Area.s(r, "add_time")) + para(Area.s(r, "content"));
                }
                break;
            default:
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String para(String text) {
        return "<p>" + esc(text) + "</p>";
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
