package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub server part: the cart, order confirm (goods, coupons, points priced), orders created from
 * goods or cart, listed, detailed, cancelled, received, deleted, commented and refunded, and
 * logistics. Order states: 1 unpaid, 2 paid, 3 shipped, 4 received (to comment), 5 done,
 * 8 refunded, 9 cancelled. user/updateorderstate takes the app's actions: 4 cancel, 6 confirm
 * receipt, 7 delete.
 */
final class Orders extends Area {
    static final Map<String, String> STATE_NAMES = new LinkedHashMap<>();

    static {
        String[] names = {"1", "待付款", "2", "待发货", "3", "待收货", "4", "待评价", "5", "已完成", "8", "已退款", "9", "已取消"};
        for (int k = 0; k < names.length; k += 2) STATE_NAMES.put(names[k], names[k + 1]);
    }

    Orders(Store st, Map<String, Handler> routes) {
        super(st, routes);
        on("goods/addshopcart", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> g = goods(r.s("goods_id"));
            Map<String, Object> e = entry(g, r.s("first_specification_value_id"), r.s("second_specification_value_id"));
            int num = r.i("buy_num", 0);
            if (num < 1) throw fail(102, "购买数量有误");
            Map<String, Object> row = null;
            for (Map<String, Object> c : st.all("cart", "user_id", s(u, "user_id"))) {
                if (s(c, "goods_id").equals(s(g, "goods_id")) && s(c, "first").equals(s(e, "first"))
                        && s(c, "second").equals(s(e, "second"))) row = c;
            }
            int total = num + (row == null ? 0 : n(s(row, "buy_num")));
            if (total > n(s(e, "goods_stock"))) throw fail(102, "库存不足");
            if (row == null) {
                st.insert("cart", "shop_cart_id", m("user_id", s(u, "user_id"), "goods_id", s(g, "goods_id"),
                        "first", s(e, "first"), "second", s(e, "second"), "buy_num", "" + total, "add_time", now()));
            } else {
                row.put("buy_num", "" + total);
            }
            int count = 0;
            for (Map<String, Object> c : st.all("cart", "user_id", s(u, "user_id"))) count += n(s(c, "buy_num"));
            return ok("已加入购物车", m("shop_cart_count", "" + count));
        });
        on("shopcart/shopcartlist", r -> {
            Map<String, Object> u = user(r);
            List<Object> valid = new ArrayList<>(), invalid = new ArrayList<>();
            for (Map<String, Object> c : st.all("cart", "user_id", s(u, "user_id"))) {
                Map<String, Object> g = st.find("goods", "goods_id", s(c, "goods_id"));
                Map<String, Object> e = g == null ? null : stockOf(g, s(c, "first"), s(c, "second"));
                Map<String, Object> line = line(u, g == null ? m("goods_id", s(c, "goods_id")) : g, e, c);
                line.remove("is_special");
                boolean ok = e != null && s(g, "is_sale").equals("1") && n(s(e, "goods_stock")) > 0;
                (ok ? valid : invalid).add(0, line);
            }
            if (valid.isEmpty() && invalid.isEmpty()) throw fail(101, "购物车还是空的，去逛逛吧");
            return ok("获取成功", m("goods_list", valid, "invalid_goods_list", invalid));
        });
        Handler count = r -> {
            Map<String, Object> c = st.find("cart", "shop_cart_id", r.s("shop_cart_id"));
            if (c == null) throw fail(101, "购物车中没有该商品");
            int num = r.i("buy_num", 0);
            if (num < 1) throw fail(102, "购买数量有误");
            Map<String, Object> g = st.find("goods", "goods_id", s(c, "goods_id"));
            Map<String, Object> e = g == null ? null : stockOf(g, s(c, "first"), s(c, "second"));
            if (e == null || num > n(s(e, "goods_stock"))) throw fail(102, "库存不足");
            c.put("buy_num", "" + num);
            return ok("修改成功", m("buy_num", "" + num));
        };
        on("shopcart/updateshopcartcount", count);
        on("shopcart/editshopcartinfo", count);
        on("shopcart/delshopcart", r -> {
            List<Map<String, Object>> rows = cartRows(r.s("shop_cart_id"), s(user(r), "user_id"));
            st.t("cart").removeAll(rows);
            return ok("删除成功", "");
        });
        on("shopcart/delshopcartinfo", r -> {
            st.t("cart").removeAll(cartRows(r.s("shop_cart_id_str"), null));
            return ok("删除成功", "");
        });
        on("shopcart/collectshopcartgoodsinfo", r -> {
            for (Map<String, Object> c : cartRows(r.s("shop_cart_id_str"), null)) {
                boolean has = false;
                for (Map<String, Object> f : st.all("collects", "user_id", s(c, "user_id"))) {
                    has |= s(f, "goods_id").equals(s(c, "goods_id"));
                }
                if (!has) st.insert("collects", "collect_id", m("user_id", s(c, "user_id"), "goods_id", s(c, "goods_id"), "add_time", now()));
                st.t("cart").remove(c);
            }
            return ok("已移入收藏", "");
        });
        on("goods/orderconfirm", r -> {
            Map<String, Object> u = user(r);
            List<Map<String, Object>> lines = List.of(buyLine(u, r));
            Map<String, Object> res = confirm(u, lines, blank(r.s("order_source")) ? "1" : r.s("order_source"));
            res.put("goods_info", lines.get(0));
            return ok("获取成功", res);
        });
        on("shopcart/shopcartorderconfirm", r -> {
            Map<String, Object> u = user(r);
            List<Map<String, Object>> lines = cartLines(u, r.s("shop_cart_ids"));
            Map<String, Object> res = confirm(u, lines, "1");
            res.put("goods_list", lines);
            return ok("获取成功", res);
        });
        on("goods/addgoodsorder", r -> {
            Map<String, Object> u = user(r);
            String source = blank(r.s("order_source")) ? "1" : r.s("order_source");
            return create(u, List.of(buyLine(u, r)), r.s("address_id"), r.s("coupon_id"), r.s("is_use_point"), r.s("memo"), source);
        });
        on("shopcart/addshopcartorder", r -> {
            Map<String, Object> u = user(r);
            String[] parts = r.s("shop_cart_id_and_memo").split("&", 3);
            List<Map<String, Object>> lines = cartLines(u, parts[0]);
            Reply res = create(u, lines, r.s("address_id"), r.s("coupon_id"), r.s("is_use_point"), parts.length > 2 ? parts[2] : "", "1");
            st.t("cart").removeAll(cartRows(parts[0], s(u, "user_id")));
            return res;
        });
        on("user/orderlist", r -> {
            Map<String, Object> u = user(r);
            boolean seller = r.s("mark").equals("1");
            String state = r.s("order_state");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : st.all("orders", seller ? "seller_user_id" : "user_id", s(u, "user_id"))) {
                if (!seller && s(o, "delete_state").equals("1")) continue;
                if (!blank(state) && !state.equals("-1") && !state.equals("0") && !state.equals(s(o, "order_state"))) continue;
                out.add(0, order(o, false));
            }
            return ok("获取成功", page(out, r));
        });
        on("user/orderdetail", r -> ok("获取成功", order(order(r.s("order_id"), null), true)));
        on("user/updateorderstate", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> o = order(r.s("order_id"), u);
            String state = s(o, "order_state");
            switch (r.s("order_state")) {
                case "4":
                    if (!state.equals("1")) throw fail(102, "该订单不能取消");
                    cancel(u, o);
                    return ok("订单已取消", "");
                case "6":
                    if (!state.equals("3")) throw fail(102, "该订单不能确认收货");
                    o.put("order_state", "4");
                    o.put("receive_time", now());
                    Map<String, Object> seller = st.find("users", "user_id", s(o, "seller_user_id"));
                    double p = profit(o);
                    if (seller != null && p > 0) {
                        walletLog(seller, "3", "订单结算", "订单" + s(o, "order_no") + "确认收货", -p, "2");
                        walletLog(seller, "2", "订单结算", "订单" + s(o, "order_no") + "确认收货", p, "2");
                        seller.put("user_fees", money(d(s(seller, "user_fees")) + p));
                        walletLog(seller, "0", "收益结算", "订单" + s(o, "order_no") + "收益转入余额", p, "2");
                    }
                    return ok("已确认收货", "");
                case "7":
                    if (!List.of("4", "5", "8", "9").contains(state)) throw fail(102, "该订单不能删除");
                    o.put("delete_state", "1");
                    return ok("订单已删除", "");
                default:
                    throw fail(102, "不支持的订单操作");
            }
        });
        on("user/logisticslist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : st.all("logistics", "logistics_number", r.s("logistics_number").trim())) {
                out.add(0, m("add_time", s(l, "add_time"), "handler", s(l, "handler"), "present_position", s(l, "present_position")));
            }
            if (out.isEmpty()) throw fail(101, "暂无物流信息");
            return ok("获取成功", out);
        });
        on("user/getrefundfees", r -> {
            Map<String, Object> o = refundable(order(r.s("order_id"), null));
            return ok("获取成功", m("coupon_amount", s(o, "coupon_amount"), "order_refund_fees", money(refund(o)),
                    "order_total_fees", s(o, "order_total_fees"), "post_fees", s(o, "post_fees")));
        });
        on("user/applyreturnmoney", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> o = refundable(order(r.s("order_id"), u));
            if (blank(r.s("tel"))) throw fail(102, "请填写联系电话");
            if (blank(r.s("application_reason"))) throw fail(102, "请填写退款原因");
            double back = refund(o);
            o.put("refund", m("refund_reason_id", r.s("refund_reason_id"), "refund_type", r.s("refund_type"),
                    "tel", r.s("tel"), "application_reason", r.s("application_reason"), "refund_fees", money(back),
                    "imgs", new ArrayList<>(r.files.values()), "add_time", now(), "from_state", s(o, "order_state")));
            Map<String, Object> seller = st.find("users", "user_id", s(o, "seller_user_id"));
            double p = profit(o);
            if (seller != null && p > 0 && !List.of("4", "5").contains(s(o, "order_state"))) {
                walletLog(seller, "3", "订单退款", "订单" + s(o, "order_no") + "退款", -p, "3");
                walletLog(seller, "1", "订单退款", "订单" + s(o, "order_no") + "退款", -p, "3");
            }
            o.put("order_state", "8");
            u.put("user_fees", money(d(s(u, "user_fees")) + back));
            walletLog(u, "0", "订单退款", "订单" + s(o, "order_no") + "退款到余额", back, "3");
            return ok("退款成功，" + money(back) + "元已退回余额", "");
        });
        on("user/addordercomment", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> o = order(r.s("order_id"), u);
            if (!s(o, "order_state").equals("4")) throw fail(102, "该订单不能评价");
            List<Map<String, Object>> added = new ArrayList<>();
            for (String entry : r.s("comment_str").split("\\$")) {
                String[] f = entry.split("&", 3);
                if (f.length < 2) continue;
                boolean inOrder = false;
                for (Map<String, Object> l : list(o, "goods")) inOrder |= s(l, "goods_id").equals(f[0]);
                if (!inOrder) throw fail(102, "评价的商品不在订单中");
                List<Object> imgs = new ArrayList<>();
                for (Map.Entry<String, String> file : r.files.entrySet()) {
                    if (file.getKey().startsWith(f[0] + "_")) imgs.add(file.getValue());
                }
                added.add(m("goods_id", f[0], "user_id", s(u, "user_id"), "order_id", s(o, "order_id"),
                        "score", f[1].isEmpty() ? "5.0" : f[1], "comment", f.length > 2 ? f[2] : "", "add_time", now(), "imgs", imgs));
            }
            if (added.isEmpty()) throw fail(102, "请填写评价");
            for (Map<String, Object> c : added) st.insert("comments", "comment_id", c);
            o.put("order_state", "5");
            return ok("评价成功", "");
        });
    }

    /** The stock line for a spec choice ("0" or absent = none), or Fail 102. */
    private Map<String, Object> entry(Map<String, Object> g, String first, String second) {
        Map<String, Object> e = stockOf(g, first, second);
        if (e == null) throw fail(102, "请选择商品规格");
        return e;
    }

    private static Map<String, Object> stockOf(Map<String, Object> g, String first, String second) {
        String a = blank(first) ? "0" : first.trim(), b = blank(second) ? "0" : second.trim();
        for (Map<String, Object> e : list(g, "stock")) {
            if (s(e, "first").equals(a) && s(e, "second").equals(b)) return e;
        }
        return null;
    }

    /** One goods line (ShopsOrderGoodsInfoModel) priced for this user; cart may be null. */
    private Map<String, Object> line(Map<String, Object> u, Map<String, Object> g, Map<String, Object> e, Map<String, Object> cart) {
        String[] names = {"", "", "", ""};
        List<Map<String, Object>> specs = list(g, "specification");
        for (int k = 0; k < specs.size() && k < 2 && e != null; k++) {
            names[k * 2] = s(specs.get(k), "specification_name");
            for (Map<String, Object> v : list(specs.get(k), "values")) {
                if (s(v, "specification_value_id").equals(s(e, k == 0 ? "first" : "second"))) {
                    names[k * 2 + 1] = s(v, "specification_value_name");
                }
            }
        }
        boolean member = memberPrice(u, g);
        return m("add_time", cart == null ? now() : s(cart, "add_time"), "buy_num", cart == null ? "1" : s(cart, "buy_num"),
                "first_specification_name", names[0], "first_specification_value_id", e == null ? "0" : s(e, "first"),
                "first_specification_value_name", names[1], "goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"),
                "goods_photo", st.url(g.get("img")),
                "goods_price", e == null ? s(g, "market_price") : s(e, member ? "member_price" : "goods_price"),
                "is_special", s(g, "is_special_offer"), "market_price", e == null ? s(g, "market_price") : s(e, "goods_price"),
                "second_specification_name", names[2], "second_specification_value_id", e == null ? "0" : s(e, "second"),
                "second_specification_value_name", names[3], "shop_cart_id", cart == null ? "" : s(cart, "shop_cart_id"),
                "stock_num", e == null ? "0" : s(e, "goods_stock"));
    }

    private Map<String, Object> buyLine(Map<String, Object> u, Req r) {
        Map<String, Object> g = goods(r.s("goods_id"));
        Map<String, Object> e = entry(g, r.s("first_specification_value_id"), r.s("second_specification_value_id"));
        int num = r.i("buy_num", 0);
        if (num < 1) throw fail(102, "购买数量有误");
        if (num > n(s(e, "goods_stock"))) throw fail(102, "库存不足");
        Map<String, Object> l = line(u, g, e, null);
        l.put("buy_num", "" + num);
        return l;
    }

    private List<Map<String, Object>> cartRows(String ids, String userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> c = st.find("cart", "shop_cart_id", id.trim());
            if (c != null && (userId == null || s(c, "user_id").equals(userId))) rows.add(c);
        }
        if (rows.isEmpty()) throw fail(101, "购物车中没有这些商品");
        return rows;
    }

    private List<Map<String, Object>> cartLines(Map<String, Object> u, String ids) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> c : cartRows(ids, s(u, "user_id"))) {
            Map<String, Object> g = goods(s(c, "goods_id"));
            Map<String, Object> e = entry(g, s(c, "first"), s(c, "second"));
            if (n(s(c, "buy_num")) > n(s(e, "goods_stock"))) throw fail(102, s(g, "goods_name") + "库存不足");
            lines.add(line(u, g, e, c));
        }
        return lines;
    }

    private static double total(List<Map<String, Object>> lines) {
        double t = 0;
        for (Map<String, Object> l : lines) t += d(s(l, "goods_price")) * n(s(l, "buy_num"));
        return t;
    }

    /** Points usable on this total: the user's points, at most the total's worth. */
    private int usablePoints(Map<String, Object> u, double total) {
        int rate = Math.max(1, n(st.setting("point_rate")));
        return (int) Math.min(n(s(u, "points")), Math.floor(total * rate));
    }

    private Map<String, Object> confirm(Map<String, Object> u, List<Map<String, Object>> lines, String source) {
        double total = total(lines);
        boolean normal = source.equals("1");
        int pts = normal ? usablePoints(u, total) : 0;
        Map<String, Object> a = null;
        for (Map<String, Object> x : st.all("addresses", "user_id", s(u, "user_id"))) {
            if (a == null || s(x, "is_default").equals("1")) a = x;
        }
        return m("default_address_info", addressInfo(a), "is_have_coupon", "" + (normal ? usable(u, total).size() : 0),
                "is_use_coupon", normal ? "1" : "0", "is_use_point", pts > 0 ? "1" : "0", "total_price", money(total),
                "total_point", "" + pts, "point_equal_amount", money(pts / (double) Math.max(1, n(st.setting("point_rate")))));
    }

    private static Map<String, Object> addressInfo(Map<String, Object> a) {
        return m("address_detail", s(a, "province_name") + s(a, "city_name") + s(a, "district_name") + s(a, "address"),
                "consignee", s(a, "consignee"), "id", s(a, "id"), "telphone", s(a, "telphone"));
    }

    private Reply create(Map<String, Object> u, List<Map<String, Object>> lines, String addressId, String couponId,
                         String usePoint, String memo, String source) {
        Map<String, Object> a = st.find("addresses", "id", addressId);
        if (a == null || !s(a, "user_id").equals(s(u, "user_id"))) throw fail(102, "请选择收货地址");
        boolean coupon = !blank(couponId) && !couponId.equals("0");
        if (coupon && usePoint.equals("1")) throw fail(102, "优惠券和积分不能同时使用");
        double total = total(lines), off = 0, pointOff = 0;
        int pts = 0;
        Map<String, Object> h = null;
        if (coupon) {
            h = held(u, couponId);
            Map<String, Object> c = st.find("coupons", "coupon_id", couponId);
            if (h == null || !source.equals("1") || !usable(u, total).contains(c)) throw fail(102, "优惠券不可用");
            off = s(c, "coupon_class").equals("2") ? total * (1 - d(s(c, "discount"))) : d(s(c, "coupon_amount"));
        }
        if (usePoint.equals("1") && source.equals("1")) {
            pts = usablePoints(u, total);
            pointOff = pts / (double) Math.max(1, n(st.setting("point_rate")));
        }
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = goods(s(l, "goods_id"));
            Map<String, Object> e = entry(g, s(l, "first_specification_value_id"), s(l, "second_specification_value_id"));
            l.put("profit_amount", s(e, "profit_amount"));
            e.put("goods_stock", "" + (n(s(e, "goods_stock")) - n(s(l, "buy_num"))));
            g.put("sale_num", "" + (n(s(g, "sale_num")) + n(s(l, "buy_num"))));
        }
        if (h != null) {
            h.put("state", "2");
            h.put("use_time", now());
        }
        if (pts > 0) {
            u.put("points", "" + (n(s(u, "points")) - pts));
            pointLog(u, "积分抵扣", "下单使用" + pts + "积分", -pts, "2");
        }
        Map<String, Object> own = st.find("merchants", "user_id", s(u, "user_id"));
        Map<String, Object> shop = own != null ? own : st.find("merchants", "user_id", s(u, "puser_id"));
        double pay = Math.max(0, total - off - pointOff);
        Map<String, Object> o = m("user_id", s(u, "user_id"), "seller_user_id", shop == null ? "0" : s(shop, "user_id"),
                "order_state", "1", "order_source", source, "add_time", now(), "pay_time", "", "payment_name", "",
                "memo", memo, "goods_total_fees", money(total), "coupon_id", coupon ? couponId : "0",
                "coupon_amount", money(off), "point_num", "" + pts, "point_amount", money(pointOff), "post_fees", "0.00",
                "order_total_fees", money(pay), "pay_amount", "0.00", "logistics_company", "", "logistics_number", "",
                "delete_state", "0", "address", addressInfo(a), "goods", new ArrayList<>(lines));
        String id = st.insert("orders", "order_id", o);
        o.put("order_no", now().replaceAll("\\D", "") + String.format("%04d", n(id) % 10000));
        return ok("下单成功", m("order_id", id, "order_sn", s(o, "order_no"), "need_pay_price", money(pay)));
    }

    private void cancel(Map<String, Object> u, Map<String, Object> o) {
        for (Map<String, Object> l : list(o, "goods")) {
            Map<String, Object> g = st.find("goods", "goods_id", s(l, "goods_id"));
            Map<String, Object> e = g == null ? null : stockOf(g, s(l, "first_specification_value_id"), s(l, "second_specification_value_id"));
            if (e != null) e.put("goods_stock", "" + (n(s(e, "goods_stock")) + n(s(l, "buy_num"))));
            if (g != null) g.put("sale_num", "" + Math.max(0, n(s(g, "sale_num")) - n(s(l, "buy_num"))));
        }
        Map<String, Object> h = held(u, s(o, "coupon_id"));
        if (h != null) h.put("state", "1");
        int pts = n(s(o, "point_num"));
        if (pts > 0) {
            u.put("points", "" + (n(s(u, "points")) + pts));
            pointLog(u, "积分退回", "取消订单" + s(o, "order_no") + "退回积分", pts, "3");
        }
        o.put("order_state", "9");
    }

    /** The order with this id (the buyer's own when u is given), or Fail 101. */
    private Map<String, Object> order(String id, Map<String, Object> u) {
        Map<String, Object> o = st.find("orders", "order_id", id);
        if (o == null || (u != null && !s(o, "user_id").equals(s(u, "user_id")))) throw fail(101, "订单不存在");
        return o;
    }

    private static Map<String, Object> refundable(Map<String, Object> o) {
        if (!List.of("2", "3", "4", "5").contains(s(o, "order_state"))) throw fail(102, "该订单不能申请售后");
        return o;
    }

    private static double refund(Map<String, Object> o) {
        return Math.max(0, d(s(o, "pay_amount")) - d(s(o, "post_fees")));
    }

    private Map<String, Object> order(Map<String, Object> o, boolean detail) {
        int count = 0;
        for (Map<String, Object> l : list(o, "goods")) count += n(s(l, "buy_num"));
        String state = s(o, "order_state");
        Map<String, Object> out = m("add_time", s(o, "add_time"), "delete_state", s(o, "delete_state"), "goods_count", "" + count,
                "logistics_company", s(o, "logistics_company"), "logistics_number", s(o, "logistics_number"),
                "order_id", s(o, "order_id"), "order_no", s(o, "order_no"), "order_source", s(o, "order_source"),
                "order_state", state, "order_state_name", STATE_NAMES.getOrDefault(state, ""),
                "order_total_fees", s(o, "order_total_fees"), "pay_amount", s(o, "pay_amount"),
                "order_goods_list", list(o, "goods"));
        if (detail) {
            Map<String, Object> buyer = st.find("users", "user_id", s(o, "user_id"));
            for (String k : new String[]{"company_name", "coupon_amount", "goods_total_fees", "invoice_title", "invoice_type",
                    "memo", "pay_time", "payment_name", "point_amount", "tax_no", "user_email"}) {
                out.put(k, s(o, k));
            }
            out.put("is_send", List.of("3", "4", "5").contains(state) ? "1" : "0");
            out.put("user_address_info", o.get("address"));
            out.put("user_tel", s(buyer, "login_name"));
        }
        return out;
    }
}
