package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stub server part: home page, classes, goods lists and search, goods detail with specs and
 * stock, parameters, comments, collections and coupons (to collect, held, counted, deleted, usable
 * for an order).
 */
@SuppressWarnings("unchecked")
final class Goods extends Area {

    Goods(Store st, Map<String, Handler> routes) {
        super(st, routes);
        on("system/homeinfo", r -> {
            List<Object> ads = new ArrayList<>(), modules = new ArrayList<>(), streets = new ArrayList<>();
            for (Map<String, Object> a : st.t("adverts")) {
                String type = s(a, "advert_type");
                ads.add(m("advert_id", s(a, "advert_id"), "key_id", s(a, "key_id"), "advert_type", type,
                        "advert_title", s(a, "advert_title"), "source_img", st.url(a.get("img")),
                        "thumb_img", st.url(a.get("img")), "big_img", st.url(a.get("img")),
                        "link_url", type.equals("1") || type.equals("2") ? st.base + "page/help/" + s(a, "key_id") : ""));
            }
            for (Map<String, Object> md : st.t("modules")) {
                modules.add(m("module_id", s(md, "module_id"), "module_name", s(md, "module_name"),
                        "class_id", s(md, "class_id"), "module_img", st.url(md.get("module_img"))));
            }
            for (Map<String, Object> t : st.t("theme_streets")) {
                streets.add(m("theme_street_id", s(t, "theme_street_id"), "theme_street_name", s(t, "theme_street_name"),
                        "theme_street_img", st.url(t.get("theme_street_img"))));
            }
            return ok("获取成功", m("img", m("img", st.url(st.setting("popup_img"))), "advert_list", ads,
                    "module_list", modules, "theme_street_list", streets));
        });
        on("system/homegoodsinfo", r -> {
            Map<String, Object> u = visitor(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : listed()) {
                if (s(g, "is_recommend").equals("1")) out.add(item(g, u));
            }
            return ok("获取成功", page(out, r));
        });
        on("goods/goodsclass", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.all("classes", "p_id", "0")) {
                out.add(m("class_id", s(c, "class_id"), "class_name", s(c, "class_name"),
                        "web_thumb_img", st.url(c.get("img")), "secondary_class", subclasses(c)));
            }
            return ok("获取成功", out);
        });
        on("goods/secondaryclasslist", r -> {
            Map<String, Object> c = st.find("classes", "class_id", r.s("p_id"));
            if (c == null) throw fail(101, "分类不存在");
            return ok("获取成功", subclasses(c));
        });
        on("goods/goodslist", this::search);
        on("goods/specialgoodsinfo", r -> {
            Map<String, Object> u = visitor(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : listed()) {
                if (s(g, "is_special_offer").equals("1")) out.add(item(g, u));
            }
            boolean collectable = false;
            for (Map<String, Object> c : st.t("coupons")) {
                collectable |= open(c) && held(u, s(c, "coupon_id")) == null;
            }
            return ok("获取成功", m("coupon_info", m("is_show", collectable ? "1" : "0",
                    "coupon_img", st.url(st.setting("special_coupon_img"))), "goods_list", page(out, r)));
        });
        on("goods/goodsdetail", r -> ok("获取成功", detail(goods(r.s("goods_id")), visitor(r))));
        on("goods/goodsparamater", r -> {
            List<Object> out = new ArrayList<>();
            int k = 0;
            for (Map<String, Object> p : list(goods(r.s("goods_id")), "params")) {
                out.add(m("goods_class_attribute_id", "" + (++k), "goods_class_attribute_name", s(p, "name"),
                        "goods_classattribute_value_name", s(p, "value")));
            }
            return ok("获取成功", out);
        });
        on("goods/goodscommentlist", r -> {
            goods(r.s("goods_id"));
            return ok("获取成功", page(comments(r.s("goods_id")), r));
        });
        on("goods/collectgoods", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> g = goods(r.s("goods_id"));
            Map<String, Object> c = collect(u, s(g, "goods_id"));
            if (c != null) {
                st.t("collects").remove(c);
                return ok("已取消收藏", m("is_collect", "0"));
            }
            st.insert("collects", "collect_id", m("user_id", s(u, "user_id"), "goods_id", s(g, "goods_id"), "add_time", now()));
            return ok("收藏成功", m("is_collect", "1"));
        });
        on("user/goodscollectlist", r -> {
            Map<String, Object> u = user(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.all("collects", "user_id", s(u, "user_id"))) {
                Map<String, Object> g = st.find("goods", "goods_id", s(c, "goods_id"));
                if (g != null) out.add(0, item(g, u));
            }
            return ok("获取成功", page(out, r));
        });
        coupons();
    }

    private void coupons() {
        on("goods/couponinfo", r -> {
            Map<String, Object> u = visitor(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.t("coupons")) {
                if (open(c)) out.add(coupon(c, held(u, s(c, "coupon_id")) == null ? "0" : "1"));
            }
            return ok("获取成功", page(out, r));
        });
        on("goods/addusercouponinfo", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> c = st.find("coupons", "coupon_id", r.s("coupon_id"));
            if (c == null) throw fail(101, "优惠券不存在");
            if (!open(c)) throw fail(102, "优惠券已过期");
            if (held(u, s(c, "coupon_id")) != null) throw fail(102, "您已经领取过该优惠券");
            st.insert("user_coupons", "user_coupon_id", m("user_id", s(u, "user_id"), "coupon_id", s(c, "coupon_id"),
                    "state", "1", "receive_time", now()));
            return ok("领取成功", "");
        });
        on("user/getcouponcount", r -> ok("获取成功", counts(user(r))));
        on("user/getusercouponlist", r -> {
            Map<String, Object> u = user(r);
            String state = blank(r.s("state")) ? "1" : r.s("state");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : st.all("user_coupons", "user_id", s(u, "user_id"))) {
                if (couponState(h).equals(state)) out.add(coupon(st.find("coupons", "coupon_id", s(h, "coupon_id")), "1"));
            }
            Map<String, Object> res = counts(u);
            res.put("coupon_list", page(out, r));
            return ok("获取成功", res);
        });
        on("user/delusercouponinfo", r -> {
            Map<String, Object> h = held(user(r), r.s("coupon_id"));
            if (h == null) throw fail(101, "优惠券不存在");
            st.t("user_coupons").remove(h);
            return ok("优惠券已删除", "");
        });
        on("shopcart/usercouponinfo", r -> {
            Map<String, Object> u = user(r);
            List<Object> out = new ArrayList<>();
            if (blank(r.s("order_source")) || r.s("order_source").equals("1")) {
                for (Map<String, Object> c : usable(u, d(r.s("order_amount")))) out.add(coupon(c, "1"));
            }
            return ok("获取成功", page(out, r));
        });
    }

    private Map<String, Object> counts(Map<String, Object> u) {
        int[] k = new int[4];
        for (Map<String, Object> h : st.all("user_coupons", "user_id", s(u, "user_id"))) k[n(couponState(h))]++;
        return m("used_count", "" + k[2], "not_use_count", "" + k[1], "expired_count", "" + k[3]);
    }

    private static boolean open(Map<String, Object> c) {
        return s(c, "end_time").compareTo(now()) >= 0 && s(c, "start_time").compareTo(now()) <= 0;
    }

    private static Map<String, Object> coupon(Map<String, Object> c, String received) {
        return m("coupon_id", s(c, "coupon_id"), "coupon_name", s(c, "coupon_name"), "coupon_class", s(c, "coupon_class"),
                "use_limit_fees", s(c, "use_limit_fees"), "type", s(c, "type"), "start_time", s(c, "start_time"),
                "end_time", s(c, "end_time"), "is_receive", received, "coupon_amount", s(c, "coupon_amount"),
                "discount", s(c, "discount"));
    }

    private Reply search(Req r) {
        Map<String, Object> u = visitor(r);
        String key = r.s("key_words").trim().toLowerCase(), cls = r.s("class_id"), street = r.s("theme_street_id");
        Map<String, Object> module = st.find("modules", "module_id", r.s("module_id"));
        if ((blank(cls) || cls.equals("0")) && module != null) cls = s(module, "class_id");
        double lo = 0, hi = Double.MAX_VALUE;
        Object ranges = st.settings.get("price_ranges");
        int idx = r.i("price_range", 0);
        if (ranges instanceof List && idx > 0 && idx < ((List<?>) ranges).size()) {
            String[] b = String.valueOf(((List<?>) ranges).get(idx)).split("-", -1);
            lo = d(b[0]);
            if (b.length > 1 && !b[1].isEmpty()) hi = d(b[1]);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : listed()) {
            double price = price(u, g);
            if (!key.isEmpty() && !s(g, "goods_name").toLowerCase().contains(key)) continue;
            if (!blank(cls) && !cls.equals("0") && !cls.equals(s(g, "class_id"))
                    && !cls.equals(s(st.find("classes", "class_id", s(g, "class_id")), "p_id"))) continue;
            if (!blank(street) && !street.equals("0") && !street.equals(s(g, "theme_street_id"))) continue;
            if (r.s("is_special_offer").equals("1") && !s(g, "is_special_offer").equals("1")) continue;
            if (price < lo || price >= hi) continue;
            found.add(g);
        }
        switch (r.s("mark")) {
            case "2": found.sort(Comparator.comparingDouble(g -> price(u, g))); break;
            case "3": found.sort(Comparator.comparingDouble(g -> -price(u, g))); break;
            case "4": found.sort(Comparator.comparingInt(g -> -n(s(g, "sale_num")))); break;
            default:
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : found) out.add(item(g, u));
        return ok("获取成功", page(out, r));
    }

    private Map<String, Object> detail(Map<String, Object> g, Map<String, Object> u) {
        String id = s(g, "goods_id");
        List<Object> stock = new ArrayList<>(), specs = new ArrayList<>(), gallery = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> e : list(g, "stock")) {
            total += n(s(e, "goods_stock"));
            stock.add(m("first_specification_value_id", s(e, "first"), "second_specification_value_id", s(e, "second"),
                    "goods_stock", s(e, "goods_stock"), "goods_price", s(e, "goods_price"),
                    "member_price", s(e, "member_price"), "profit_amount", s(e, "profit_amount")));
        }
        for (Map<String, Object> sp : list(g, "specification")) {
            List<Object> values = new ArrayList<>();
            for (Map<String, Object> v : list(sp, "values")) {
                String vid = s(v, "specification_value_id");
                int vs = 0;
                for (Map<String, Object> e : list(g, "stock")) {
                    if (vid.equals(s(e, "first")) || vid.equals(s(e, "second"))) vs += n(s(e, "goods_stock"));
                }
                values.add(m("specification_value_id", vid, "specification_value_name", s(v, "specification_value_name"),
                        "total_stock", "" + vs, "thumb_img", st.url(g.get("img"))));
            }
            specs.add(m("specification_id", s(sp, "specification_id"), "specification_name", s(sp, "specification_name"),
                    "specification_value_list", values));
        }
        int k = 0;
        for (Object img : (List<?>) g.getOrDefault("gallery", List.of(g.get("img")))) {
            String url = st.url(img);
            gallery.add(m("photo_id", "" + (++k), "source_img", url, "thumb_img", url, "big_img", url));
        }
        int cart = 0;
        for (Map<String, Object> c : st.all("cart", "user_id", s(u, "user_id"))) cart += n(s(c, "buy_num"));
        Map<String, Object> shop = u == null ? null : st.find("merchants", "user_id", s(u, "user_id"));
        List<Object> comments = comments(id);
        return m("goods_id", id, "goods_name", s(g, "goods_name"), "goods_detail_url", st.base + "page/goods/" + id,
                "is_collect", collect(u, id) == null ? "0" : "1", "is_member", s(g, "is_member"),
                "mark_price", s(g, "market_price"), "member_price", s(g, "member_price"),
                "profit_amount", s(g, "profit_amount"), "sale_num", s(g, "sale_num"), "stock_num", "" + total,
                "price_unit", st.setting("price_unit"), "profit_unit", st.setting("profit_unit"),
                "is_can_shelves", shop != null && !list(shop, "shelves").contains(id) ? "1" : "0",
                "is_share", u == null ? "0" : "1", "share_warn", u == null ? "登录后才能分享" : "",
                "shopcart_count", "" + cart, "share_title", s(g, "goods_name"),
                "share_url", st.base + "page/goods/" + id, "share_content", s(g, "detail"),
                "stock_price_list", stock, "specification", specs, "goodsgallerylist", gallery,
                "goods_comment_list", comments.subList(0, Math.min(3, comments.size())));
    }

    private List<Object> comments(String goodsId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : st.all("comments", "goods_id", goodsId)) {
            Map<String, Object> u = st.find("users", "user_id", s(c, "user_id"));
            List<Object> imgs = new ArrayList<>();
            int k = 0;
            for (Object img : (List<?>) c.getOrDefault("imgs", List.of())) {
                String url = st.url(img);
                imgs.add(m("gallery_id", s(c, "comment_id") + "_" + (++k), "source_img", url, "thumb_img", url, "big_img", url));
            }
            Map<String, Object> first = imgs.isEmpty() ? m() : (Map<String, Object>) imgs.get(0);
            out.add(0, m("comment_id", s(c, "comment_id"), "nick_name", s(u, "nick_name"),
                    "head_img", st.url(u == null ? "" : u.get("head_img")), "score", s(c, "score"),
                    "comment", s(c, "comment"), "add_time", s(c, "add_time"), "comment_img_list", imgs,
                    "gallery_id", s(first, "gallery_id"), "source_img", s(first, "source_img"),
                    "thumb_img", s(first, "thumb_img"), "big_img", s(first, "big_img")));
        }
        return out;
    }

    /** A class's sub-classes, after an entry 全部 that carries the class's own id (its search includes them). */
    private List<Object> subclasses(Map<String, Object> parent) {
        List<Object> out = new ArrayList<>();
        out.add(m("class_id", s(parent, "class_id"), "class_name", "全部", "web_thumb_img", st.url(parent.get("img"))));
        for (Map<String, Object> c : st.all("classes", "p_id", s(parent, "class_id"))) {
            out.add(m("class_id", s(c, "class_id"), "class_name", s(c, "class_name"), "web_thumb_img", st.url(c.get("img"))));
        }
        return out;
    }

    /** Goods on sale that show in lists (the VIP and merchant service goods are reached otherwise). */
    private List<Map<String, Object>> listed() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : st.t("goods")) {
            if (s(g, "is_sale").equals("1") && !s(g, "in_list").equals("0")) out.add(g);
        }
        return out;
    }

    private Map<String, Object> collect(Map<String, Object> u, String goodsId) {
        for (Map<String, Object> c : st.all("collects", "goods_id", goodsId)) {
            if (u != null && s(c, "user_id").equals(s(u, "user_id"))) return c;
        }
        return null;
    }

    /** One goods as a list row (MainGoodsListModel) for this user, who may be a visitor. */
    Map<String, Object> item(Map<String, Object> g, Map<String, Object> u) {
        String id = s(g, "goods_id");
        Map<String, Object> c = collect(u, id);
        Map<String, Object> shop = u == null ? null : st.find("merchants", "user_id", s(u, "user_id"));
        return goodsRow(st, g, c == null ? "" : s(c, "collect_id"), shop != null && list(shop, "shelves").contains(id) ? "1" : "0");
    }

    static Map<String, Object> goodsRow(Store st, Map<String, Object> g, String collectId, String inStore) {
        String id = s(g, "goods_id");
        return m("collect_id", collectId, "goods_id", id, "goods_img", st.url(g.get("img")),
                "goods_name", s(g, "goods_name"), "profit_amount", s(g, "profit_amount"),
                "profit_unit", st.setting("profit_unit"), "price_unit", st.setting("price_unit"),
                "market_price", s(g, "market_price"), "member_price", s(g, "member_price"), "is_member", s(g, "is_member"),
                "share_title", s(g, "goods_name"), "share_url", st.base + "page/goods/" + id,
                "share_content", s(g, "detail"), "is_in_store", inStore);
    }

    private static double price(Map<String, Object> u, Map<String, Object> g) {
        return d(s(g, memberPrice(u, g) ? "member_price" : "market_price"));
    }
}
