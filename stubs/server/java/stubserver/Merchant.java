package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stub server part: merchant application and VIP purchase state, the shop centre (index, info and
 * its edits, QR and share data, shelves, classes), sales tasks, ranking, chain stores and VIP
 * customers. Sales count the seller's paid orders (states 2 to 5).
 */
@SuppressWarnings("unchecked")
final class Merchant extends Area {

    Merchant(Store st, Map<String, Handler> routes) {
        super(st, routes);
        on("user/merchantinfo", r -> {
            Map<String, Object> u = user(r);
            String gid = st.setting("merchant_goods_id");
            Map<String, Object> o = lastOrder(u, gid);
            return ok("获取成功", m("goods_id", gid,
                    "is_merchant", st.find("merchants", "user_id", s(u, "user_id")) == null ? "0" : "1",
                    "is_merchant_info", st.find("applications", "user_id", s(u, "user_id")) == null ? "0" : "1",
                    "is_order_sn", o == null ? "0" : s(o, "order_state").equals("1") ? "1" : "2",
                    "link_url", st.base + "page/help/" + st.setting("merchant_helper_id"),
                    "order_sn", s(o, "order_no"), "order_total_fees", s(o, "order_total_fees")));
        });
        on("user/merchantapplicationinfo", r -> {
            Map<String, Object> a = st.find("applications", "user_id", s(user(r), "user_id"));
            if (a == null) throw fail(101, "暂无申请信息");
            return ok("获取成功", m("id_card_back", st.url(a.get("id_card_back")), "id_card_face", st.url(a.get("id_card_face")),
                    "id_num", s(a, "id_num"), "merchant_tel", s(a, "merchant_tel"), "true_name", s(a, "true_name")));
        });
        on("user/addmerchantinfo", r -> {
            Map<String, Object> u = user(r);
            if (blank(r.s("true_name"))) throw fail(102, "请输入真实姓名");
            if (!r.s("merchant_tel").trim().matches("1\\d{10}")) throw fail(102, "请输入正确的手机号");
            if (st.find("merchants", "user_id", s(u, "user_id")) != null) throw fail(102, "您已经是商家了");
            Map<String, Object> a = st.find("applications", "user_id", s(u, "user_id"));
            if (a == null) {
                a = m("user_id", s(u, "user_id"));
                st.insert("applications", "application_id", a);
            }
            a.put("true_name", r.s("true_name").trim());
            a.put("merchant_tel", r.s("merchant_tel").trim());
            a.put("id_num", r.s("id_num").trim());
            for (String k : new String[]{"id_card_face", "id_card_back"}) {
                a.put(k, r.files.containsKey(k) ? r.files.get(k) : r.s(k));
            }
            a.put("add_time", now());
            return ok("申请信息已提交，请购买开店服务", "");
        });
        on("user/vipinfo", r -> {
            Map<String, Object> u = user(r);
            String gid = st.setting("vip_goods_id");
            Map<String, Object> o = lastOrder(u, gid);
            boolean vip = s(u, "is_vip").equals("1") || !s(u, "user_type").equals("1");
            return ok("获取成功", m("is_vip", vip ? "1" : "0", "goods_id", gid, "order_total_fees", s(o, "order_total_fees"),
                    "link_url", st.base + "page/help/" + st.setting("vip_helper_id"),
                    "is_order_sn", o == null ? "0" : s(o, "order_state").equals("1") ? "1" : "2", "order_sn", s(o, "order_no")));
        });
        shop();
        tasks();
        lists();
    }

    private void shop() {
        on("brand/merchantindex", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> mc = st.find("merchants", "user_id", s(u, "user_id"));
            if (mc == null) throw fail(101, "您还没有店铺");
            Set<String> classes = new LinkedHashSet<>();
            for (Object gid : list(mc, "shelves")) {
                Map<String, Object> g = st.find("goods", "goods_id", String.valueOf(gid));
                if (g != null) classes.add(s(st.find("classes", "class_id", s(g, "class_id")), "p_id"));
            }
            String month = today().substring(0, 7);
            double[] sale = sales(s(u, "user_id"), month + "-01 00:00:00", month + "-31 23:59:59");
            Map<String, Object> task = currentTask();
            return ok("获取成功", m("chain_count", "" + descendants(s(u, "user_id"), 1).size(), "class_count", "" + classes.size(),
                    "difference_amount", task == null ? "0.00" : money(difference(task, sales(s(u, "user_id"), task)[1])),
                    "goods_count", "" + list(mc, "shelves").size(), "img", st.url(st.setting("shop_banner")),
                    "merchant_id", s(mc, "merchant_id"), "merchant_logo", st.url(mc.get("merchant_logo")),
                    "merchant_name", s(mc, "merchant_name"), "merchant_sn", s(mc, "merchant_sn"),
                    "month_order_count", "" + (int) sale[0], "month_sale_amount", money(sale[1]),
                    "true_name", s(mc, "true_name"), "vip_user_count", "" + st.all("users", "puser_id", s(u, "user_id")).size()));
        });
        Handler info = r -> {
            Map<String, Object> mc = shopOf(r.s("merchant_id"));
            return ok("获取成功", m("merchant_desc", s(mc, "merchant_desc"), "merchant_logo", st.url(mc.get("merchant_logo")),
                    "merchant_name", s(mc, "merchant_name"), "merchant_signimg", st.url(mc.get("merchant_sign_img")),
                    "share_content", s(mc, "merchant_desc"), "share_title", s(mc, "merchant_name"), "share_url", shopUrl(mc)));
        };
        on("brand/merchantinfo", info);
        on("brand/obtainmerchantinfo", info);
        on("brand/editmerchantinfo", r -> {
            Map<String, Object> mc = shopOf(r.s("merchant_id"));
            String text = r.s("taxt_value").trim();
            switch (r.s("taxt_type")) {
                case "1":
                case "4":
                    String part = r.s("taxt_type").equals("1") ? "merchant_logo" : "merchantsign_img";
                    if (!r.files.containsKey(part)) throw fail(102, "请选择图片");
                    mc.put(part.equals("merchant_logo") ? "merchant_logo" : "merchant_sign_img", r.files.get(part));
                    return ok("图片已更新", m(part, st.url(r.files.get(part))));
                case "2":
                    if (text.isEmpty() || text.length() > 16) throw fail(102, "店铺名称为1到16个字");
                    mc.put("merchant_name", text);
                    return ok("店铺名称已修改", "");
                case "3":
                    if (text.length() > 200) throw fail(102, "店铺简介不能超过200字");
                    mc.put("merchant_desc", text);
                    return ok("店铺简介已修改", "");
                default:
                    throw fail(102, "不支持的修改类型");
            }
        });
        on("brand/merchantqrcodeinfo", r -> {
            Map<String, Object> mc = shopOf(r.s("merchant_id"));
            return ok("获取成功", m("back_img", st.url(st.setting("qrcode_back")), "merchant_logo", st.url(mc.get("merchant_logo")),
                    "merchant_name", s(mc, "merchant_name"), "qr_code", st.base + "img/qr_shop_" + s(mc, "merchant_id") + ".png",
                    "share_content", s(mc, "merchant_desc"), "share_title", s(mc, "merchant_name"), "share_url", shopUrl(mc)));
        });
        on("brand/founderurl", r -> {
            Map<String, Object> u = user(r);
            String type = r.s("share_type").equals("2") ? "2" : "1";
            return ok("获取成功", m("back_img", st.url(st.setting("share_back")), "head_img", st.url(u.get("head_img")),
                    "nick_name", s(u, "nick_name"), "qr_code", st.base + "img/qr_user_" + s(u, "user_id") + "_" + type + ".png",
                    "qrcode_backimg", st.url(st.setting("qrcode_back")),
                    "share_content", st.setting("share_content"),
                    "share_title", s(u, "nick_name") + (type.equals("2") ? "邀请您开店" : "邀请您加入"),
                    "share_url", st.base + "page/invite/" + s(u, "user_id") + "/" + type));
        });
        on("brand/vipurl", r -> {
            Map<String, Object> mc = shopOf(r.s("merchant_id"));
            return ok("获取成功", m("back_img", st.url(st.setting("share_back")), "head_img", st.url(mc.get("merchant_logo")),
                    "nick_name", s(mc, "merchant_name"), "qr_code", st.base + "img/qr_shop_" + s(mc, "merchant_id") + ".png",
                    "qrcode_backimg", st.url(st.setting("qrcode_back")), "share_content", s(mc, "merchant_desc"),
                    "share_title", s(mc, "merchant_name"), "share_url", shopUrl(mc)));
        });
        on("brand/vipmerchantinfo", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> mc = st.find("merchants", "user_id", s(u, "user_id"));
            if (mc == null) mc = st.find("merchants", "user_id", s(u, "puser_id"));
            if (mc == null) throw fail(101, "您还没有加入店铺");
            return ok("获取成功", m("goods_list", page(shelf(mc), r), "merchant_desc", s(mc, "merchant_desc"),
                    "merchant_id", s(mc, "merchant_id"), "merchant_logo", st.url(mc.get("merchant_logo")),
                    "merchant_name", s(mc, "merchant_name"), "merchant_sign_img", st.url(mc.get("merchant_sign_img")),
                    "price_unit", st.setting("price_unit"), "profit_unit", st.setting("profit_unit"),
                    "share_content", s(mc, "merchant_desc"), "share_title", s(mc, "merchant_name"), "share_url", shopUrl(mc),
                    "true_name", s(mc, "true_name")));
        });
        on("brand/merchantgoodslist", r -> ok("获取成功", page(shelf(shopOf(r.s("merchant_id"))), r)));
        on("brand/goodsclasslist", r -> {
            Map<String, Object> mc = shopOf(r.s("merchant_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.all("classes", "p_id", "0")) {
                out.add(m("class_id", s(c, "class_id"), "class_name", s(c, "class_name"),
                        "share_content", s(mc, "merchant_name") + "的" + s(c, "class_name"), "share_title", s(c, "class_name"),
                        "share_url", shopUrl(mc), "web_bigimg", st.url(c.get("img")), "web_thumbimg", st.url(c.get("img"))));
            }
            return ok("获取成功", page(out, r));
        });
        on("brand/delgoodsclassinfo", r -> {
            Map<String, Object> mc = shopOf(r.s("merchant_id"));
            if (st.find("classes", "class_id", r.s("class_id")) == null) throw fail(101, "分类不存在");
            int added = 0;
            for (Map<String, Object> g : inClass(r.s("class_id"))) {
                if (!list(mc, "shelves").contains(s(g, "goods_id"))) {
                    ((List<Object>) (List<?>) list(mc, "shelves")).add(s(g, "goods_id"));
                    added++;
                }
            }
            return ok(added == 0 ? "该分类的商品都已上架" : "已上架" + added + "件商品", m("count", "" + added));
        });
        on("brand/goodslist", r -> {
            Map<String, Object> mc = shopOf(r.s("merchant_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : inClass(r.s("class_id"))) {
                out.add(Goods.goodsRow(st, g, "", list(mc, "shelves").contains(s(g, "goods_id")) ? "1" : "0"));
            }
            return ok("获取成功", page(out, r));
        });
        on("brand/goodsisshelves", r -> {
            Map<String, Object> mc = st.find("merchants", "user_id", s(user(r), "user_id"));
            if (mc == null) throw fail(101, "您还没有店铺");
            String gid = s(goods(r.s("goods_id")), "goods_id");
            List<?> shelves = list(mc, "shelves");
            if (r.s("shelves_type").equals("1")) {
                if (shelves.contains(gid)) throw fail(102, "商品已在店铺中");
                ((List<Object>) shelves).add(gid);
                return ok("上架成功", "");
            }
            if (!shelves.remove(gid)) throw fail(102, "商品不在店铺中");
            return ok("下架成功", "");
        });
    }

    private void tasks() {
        on("brand/obtaintaskinfo", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> t = currentTask();
            if (t == null) throw fail(101, "暂无进行中的任务");
            double sold = sales(s(u, "user_id"), t)[1];
            return ok("获取成功", m("difference_amount", money(difference(t, sold)), "end_time", s(t, "end_time"),
                    "sales_volume", money(sold), "task_name", s(t, "task_name"), "taskstage_list", stages(t)));
        });
        on("brand/tasklist", r -> {
            boolean ended = r.s("task_type").equals("2");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : st.t("tasks")) {
                if ((s(t, "end_time").compareTo(now()) < 0) != ended) continue;
                out.add(m("end_time", s(t, "end_time"), "highest_reward", highest(t), "start_time", s(t, "start_time"),
                        "task_id", s(t, "task_id"), "task_name", s(t, "task_name")));
            }
            return ok("获取成功", page(out, r));
        });
        on("brand/taskinfo", r -> {
            Map<String, Object> t = st.find("tasks", "task_id", r.s("task_id"));
            if (t == null) throw fail(101, "任务不存在");
            Map<String, Object> u = visitor(r);
            return ok("获取成功", m("end_time", s(t, "end_time"), "highest_reward", highest(t),
                    "sales_volume", money(u == null ? 0 : sales(s(u, "user_id"), t)[1]), "start_time", s(t, "start_time"),
                    "task_explain", s(t, "task_explain"), "task_name", s(t, "task_name"), "update_time", s(t, "update_time"),
                    "taskstage_list", stages(t)));
        });
    }

    private void lists() {
        on("brand/merchantranking", r -> {
            boolean month = !r.s("mark").equals("1");
            String from = month ? today().substring(0, 7) + "-01 00:00:00" : "", to = month ? today().substring(0, 7) + "-31 23:59:59" : "9";
            List<Object[]> rows = new ArrayList<>();
            for (Map<String, Object> mc : st.t("merchants")) rows.add(new Object[]{mc, sales(s(mc, "user_id"), from, to)});
            rows.sort((a, b) -> Double.compare(((double[]) b[1])[1], ((double[]) a[1])[1]));
            List<Object> out = new ArrayList<>();
            for (Object[] row : rows) {
                Map<String, Object> mc = (Map<String, Object>) row[0];
                out.add(m("merchant_id", s(mc, "merchant_id"), "merchant_logo", st.url(mc.get("merchant_logo")),
                        "merchant_name", s(mc, "merchant_name"), "merchant_order", "" + (int) ((double[]) row[1])[0],
                        "merchant_sn", s(mc, "merchant_sn"), "merchant_tel", s(mc, "merchant_tel"), "ranking", String.valueOf(out.size() + 1)));
            }
            return ok("获取成功", out);
        });
        on("brand/merchantlist", r -> {
            String uid = s(user(r), "user_id");
            int depth = Math.max(1, n(r.s("mark")));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mc : descendants(uid, depth)) {
                out.add(m("merchant_id", s(mc, "merchant_id"), "merchant_logo", st.url(mc.get("merchant_logo")),
                        "merchant_name", s(mc, "merchant_name"),
                        "merchant_num", "" + st.all("merchants", "parent_user_id", s(mc, "user_id")).size(),
                        "merchant_sn", s(mc, "merchant_sn"), "merchant_tel", s(mc, "merchant_tel"),
                        "turnover", money(sales(s(mc, "user_id"), "", "9")[1]), "user_id", s(mc, "user_id")));
            }
            return ok("获取成功", page(out, r));
        });
        on("user/userviplist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.all("users", "puser_id", s(user(r), "user_id"))) {
                out.add(m("head_img", st.url(c.get("head_img")), "login_name", s(c, "login_name"),
                        "nick_name", s(c, "nick_name"), "regist_time", s(c, "regist_time"), "user_id", s(c, "user_id")));
            }
            return ok("获取成功", page(out, r));
        });
    }

    /** The shop by merchant id (or its owner's user id), or Fail 101. */
    private Map<String, Object> shopOf(String id) {
        Map<String, Object> mc = merchant(id);
        if (mc == null) throw fail(101, "店铺不存在");
        return mc;
    }

    private String shopUrl(Map<String, Object> mc) {
        return st.base + "page/shop/" + s(mc, "merchant_id");
    }

    private List<Object> shelf(Map<String, Object> mc) {
        List<Object> out = new ArrayList<>();
        for (Object gid : list(mc, "shelves")) {
            Map<String, Object> g = st.find("goods", "goods_id", String.valueOf(gid));
            if (g != null && s(g, "is_sale").equals("1")) out.add(Goods.goodsRow(st, g, "", "1"));
        }
        return out;
    }

    /** Listed goods in this class or its subclasses (all listed goods for "" or "0"). */
    private List<Map<String, Object>> inClass(String cls) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : st.t("goods")) {
            if (!s(g, "is_sale").equals("1") || s(g, "in_list").equals("0")) continue;
            String c = s(g, "class_id");
            if (blank(cls) || cls.equals("0") || cls.equals(c) || cls.equals(s(st.find("classes", "class_id", c), "p_id"))) out.add(g);
        }
        return out;
    }

    /** The user's latest order of this goods that is not cancelled, or null. */
    private Map<String, Object> lastOrder(Map<String, Object> u, String goodsId) {
        Map<String, Object> found = null;
        for (Map<String, Object> o : st.all("orders", "user_id", s(u, "user_id"))) {
            if (s(o, "order_state").equals("9")) continue;
            for (Map<String, Object> l : list(o, "goods")) {
                if (s(l, "goods_id").equals(goodsId)) found = o;
            }
        }
        return found;
    }

    /** {count, amount} of the seller's paid orders placed between from and to. */
    private double[] sales(String sellerId, String from, String to) {
        double[] r = new double[2];
        for (Map<String, Object> o : st.all("orders", "seller_user_id", sellerId)) {
            String t = s(o, "add_time");
            if (!List.of("2", "3", "4", "5").contains(s(o, "order_state")) || t.compareTo(from) < 0 || t.compareTo(to) > 0) continue;
            r[0]++;
            r[1] += d(s(o, "order_total_fees"));
        }
        return r;
    }

    private double[] sales(String sellerId, Map<String, Object> task) {
        return sales(sellerId, s(task, "start_time"), s(task, "end_time"));
    }

    private Map<String, Object> currentTask() {
        for (Map<String, Object> t : st.t("tasks")) {
            if (s(t, "start_time").compareTo(now()) <= 0 && s(t, "end_time").compareTo(now()) >= 0) return t;
        }
        return null;
    }

    /** What is left to sell to reach the next stage (0 once the top stage is reached). */
    private static double difference(Map<String, Object> t, double sold) {
        for (Map<String, Object> sg : list(t, "stages")) {
            if (d(s(sg, "task_amount")) > sold) return d(s(sg, "task_amount")) - sold;
        }
        return 0;
    }

    private static String highest(Map<String, Object> t) {
        double max = 0;
        for (Map<String, Object> sg : list(t, "stages")) max = Math.max(max, d(s(sg, "reward_percentage")));
        return String.valueOf(max).replaceAll("\\.0$", "");
    }

    private static List<Object> stages(Map<String, Object> t) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> sg : list(t, "stages")) {
            out.add(m("reward_percentage", s(sg, "reward_percentage"), "task_amount", s(sg, "task_amount"),
                    "taskstage_id", s(sg, "taskstage_id")));
        }
        return out;
    }
}
