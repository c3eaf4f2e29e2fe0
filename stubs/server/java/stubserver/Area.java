package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stub server part: what every area of endpoints shares. Handlers return a Reply (code 100) or
 * throw Fail (any other code); lists come page by page with page and page_size. Codes: 100 done,
 * 101 nothing found or no data, 102 refused (wrong password or input), 103 not logged in.
 */
abstract class Area {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    interface Handler {
        Reply handle(Req r);
    }

    static final class Reply {
        final String msg;
        final Object result;

        Reply(String msg, Object result) {
            this.msg = msg;
            this.result = result;
        }
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form, multipart or query fields and its uploaded files. */
    static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        /** part name to upload ref */
        final Map<String, String> files = new LinkedHashMap<>();

        /** The field's text; "" when it is absent, empty or the text "null". */
        String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    final Store st;
    final Map<String, Handler> routes;

    Area(Store st, Map<String, Handler> routes) {
        this.st = st;
        this.routes = routes;
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    static Reply ok(String msg, Object result) {
        return new Reply(msg, result);
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    /** An ordered map from key, value pairs; null values become "". */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1] == null ? "" : kv[k + 1]);
        return r;
    }

    static String s(Map<String, Object> rec, String k) {
        Object v = rec == null ? null : rec.get(k);
        return v == null ? "" : v.toString();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> rec, String k) {
        Object v = rec.get(k);
        if (v == null) {
            v = new ArrayList<Map<String, Object>>();
            rec.put(k, v);
        }
        return (List<Map<String, Object>>) v;
    }

    static double d(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int n(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return now().substring(0, 10);
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || v.equals("null");
    }

    /** The plain text of a password sent as CodecUtil.encode(CodecUtil.encode(pwd)) (URL encoding, UTF-8). */
    static String plainPwd(String sent) {
        String v = sent;
        for (int k = 0; k < 2; k++) {
            try {
                v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return v;
            }
        }
        return v;
    }

    static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.i("page", 1));
        int size = r.i("page_size", 30);
        if (size <= 0) size = 30;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The user named by user_id, or Fail 103 when it is absent, "0" or unknown. */
    Map<String, Object> user(Req r) {
        return user(r.s("user_id"));
    }

    Map<String, Object> user(String id) {
        Map<String, Object> u = st.find("users", "user_id", id);
        if (u == null) throw fail(103, "请先登录");
        return u;
    }

    /** The user named by user_id, or null for a visitor. */
    Map<String, Object> visitor(Req r) {
        return st.find("users", "user_id", r.s("user_id"));
    }

    /** The merchant with this merchant_id, else the merchant owned by this user id. */
    Map<String, Object> merchant(String id) {
        Map<String, Object> mc = st.find("merchants", "merchant_id", id);
        return mc != null ? mc : st.find("merchants", "user_id", id);
    }

    /** Types 2 to 4 pay member prices; type 1 pays them on goods marked is_member. */
    static boolean memberPrice(Map<String, Object> u, Map<String, Object> goods) {
        String type = s(u, "user_type");
        return type.equals("2") || type.equals("3") || type.equals("4") || (u != null && s(goods, "is_member").equals("1"));
    }

    /** Adds a wallet record (wallet "0" balance, "1" income, "2" settled, "3" frozen). */
    void walletLog(Map<String, Object> u, String wallet, String title, String desc, double change, String changeType) {
        double balance = 0;
        for (Map<String, Object> rec : st.all("account_records", "user_id", s(u, "user_id"))) {
            if (s(rec, "wallet").equals(wallet)) balance = d(s(rec, "account_balance"));
        }
        if (wallet.equals("0")) balance = d(s(u, "user_fees"));
        else balance += change;
        st.insert("account_records", "log_id", m("user_id", s(u, "user_id"), "wallet", wallet, "log_title", title,
                "log_desc", desc, "add_time", now(), "change_type", changeType, "is_income", change >= 0 ? "1" : "0",
                "account_change_fees", money(Math.abs(change)), "account_balance", money(balance)));
    }

    void pointLog(Map<String, Object> u, String title, String desc, int change, String changeType) {
        st.insert("point_records", "log_id", m("user_id", s(u, "user_id"), "log_title", title, "log_desc", desc,
                "add_time", now(), "change_type", changeType, "is_income", change >= 0 ? "1" : "0",
                "account_change_fees", String.valueOf(Math.abs(change)), "account_balance", s(u, "points")));
    }

    /** Checks and uses up the verify code last issued for this phone number. */
    void checkCode(String tel, String code) {
        String issued = st.codes.get(tel);
        if (blank(code)) throw fail(102, "请输入验证码");
        if (issued == null || !issued.equals(code.trim())) throw fail(102, "验证码错误");
        st.codes.remove(tel);
    }

    /** A held coupon's state: "1" usable, "2" used, "3" expired. */
    String couponState(Map<String, Object> held) {
        if (s(held, "state").equals("2")) return "2";
        Map<String, Object> c = st.find("coupons", "coupon_id", s(held, "coupon_id"));
        return s(c, "end_time").compareTo(now()) < 0 ? "3" : "1";
    }

    /** Merchants below this user through parent_user_id: at one depth (1 = direct), or all for 0. */
    List<Map<String, Object>> descendants(String userId, int depth) {
        List<Map<String, Object>> out = new ArrayList<>(), level = st.all("merchants", "parent_user_id", userId);
        for (int k = 1; !level.isEmpty() && k <= 10; k++) {
            if (depth == 0 || depth == k) out.addAll(level);
            List<Map<String, Object>> next = new ArrayList<>();
            for (Map<String, Object> mc : level) next.addAll(st.all("merchants", "parent_user_id", s(mc, "user_id")));
            level = next;
        }
        return out;
    }

    /** Goods on sale with this id, or Fail 101. */
    Map<String, Object> goods(String id) {
        Map<String, Object> g = st.find("goods", "goods_id", id);
        if (g == null || !s(g, "is_sale").equals("1")) throw fail(101, "商品不存在或已下架");
        return g;
    }

    /** The user's held coupon record for this coupon id, or null. */
    Map<String, Object> held(Map<String, Object> u, String couponId) {
        for (Map<String, Object> h : st.all("user_coupons", "coupon_id", couponId)) {
            if (u != null && s(h, "user_id").equals(s(u, "user_id"))) return h;
        }
        return null;
    }

    /** Coupons the user holds, unused and unexpired, that an order of this amount may use. */
    List<Map<String, Object>> usable(Map<String, Object> u, double amount) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : st.all("user_coupons", "user_id", s(u, "user_id"))) {
            Map<String, Object> c = st.find("coupons", "coupon_id", s(h, "coupon_id"));
            if (couponState(h).equals("1") && (s(c, "type").equals("1") || d(s(c, "use_limit_fees")) <= amount)) out.add(c);
        }
        return out;
    }

    /** The seller's profit on an order: each line's profit_amount times its quantity. */
    static double profit(Map<String, Object> o) {
        double p = 0;
        for (Map<String, Object> l : list(o, "goods")) p += d(s(l, "profit_amount")) * n(s(l, "buy_num"));
        return p;
    }
}
