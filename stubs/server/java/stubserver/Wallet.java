package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stub server part: balance and wallet records, withdrawal accounts and withdrawals, recharge and
 * the cashier. Balance payment checks the pay password (sent double URL-encoded) and moves money;
 * Alipay and WeChat payments only get their order data (the SDK stand-ins answer unpaid).
 * Paying the VIP goods makes a type 1 user type 2; paying the merchant goods opens a shop and
 * makes the user type 3.
 */
final class Wallet extends Area {

    Wallet(Store st, Map<String, Handler> routes) {
        super(st, routes);
        on("user/getuserfees", r -> {
            Map<String, Object> u = user(r);
            return ok("获取成功", m("is_set_pay_pwd", s(u, "pay_pwd").isEmpty() ? "0" : "1", "user_fees", s(u, "user_fees"),
                    "is_bind", st.all("accounts", "user_id", s(u, "user_id")).isEmpty() ? "0" : "1"));
        });
        on("hybridpaycashier", r -> {
            Map<String, Object> o = st.find("orders", "order_no", r.s("order_sn"));
            if (o == null) throw fail(101, "订单不存在");
            if (!s(o, "order_state").equals("1")) throw fail(102, "该订单已支付或已取消");
            Map<String, Object> u = user(s(o, "user_id"));
            double amount = d(s(o, "order_total_fees"));
            switch (r.s("pay_type")) {
                case "1":
                    if (s(u, "pay_pwd").isEmpty()) throw fail(102, "请先设置支付密码");
                    if (!s(u, "pay_pwd").equals(plainPwd(r.s("pay_pwd")))) throw fail(102, "支付密码错误");
                    if (d(s(u, "user_fees")) < amount) throw fail(102, "余额不足");
                    u.put("user_fees", money(d(s(u, "user_fees")) - amount));
                    walletLog(u, "0", "订单支付", "订单" + s(o, "order_no") + "余额支付", -amount, "1");
                    paid(u, o);
                    return ok("支付成功", m("order_sn", s(o, "order_no"), "pay_amount", money(amount)));
                case "2":
                    return ok("请在支付宝中完成支付", m("alipay_result", alipay(s(o, "order_no"), amount, "订单" + s(o, "order_no"))));
                case "3":
                    return ok("请在微信中完成支付", wxPay(s(o, "order_no"), amount));
                default:
                    throw fail(102, "不支持的支付方式");
            }
        });
        on("addrecharge", r -> {
            Map<String, Object> u = user(r);
            double amount = d(r.s("recharge_amount"));
            if (amount <= 0) throw fail(102, "请输入充值金额");
            String type = r.s("pay_type");
            if (!type.equals("1") && !type.equals("2")) throw fail(102, "不支持的支付方式");
            Map<String, Object> rec = m("user_id", s(u, "user_id"), "recharge_amount", money(amount), "pay_type", type,
                    "state", "0", "add_time", now());
            String id = st.insert("recharges", "recharge_id", rec);
            String no = "R" + now().replaceAll("\\D", "") + id;
            rec.put("recharge_sn", no);
            return ok("充值订单已生成", type.equals("1") ? m("alipay_result", alipay(no, amount, "余额充值")) : wxPay(no, amount));
        });
        accounts();
        records();
    }

    private void accounts() {
        on("user/accountlist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : st.all("accounts", "user_id", s(user(r), "user_id"))) out.add(account(a));
            return ok("获取成功", page(out, r));
        });
        on("user/useraccountinfo", r -> {
            Map<String, Object> a = st.find("accounts", "user_account_id", r.s("user_account_id"));
            if (a == null) throw fail(101, "账户不存在");
            return ok("获取成功", m("bank_name", s(a, "bank_name"), "card_master", s(a, "card_master"),
                    "user_account", s(a, "user_account"), "user_account_id", s(a, "user_account_id")));
        });
        on("user/banklist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : st.t("banks")) out.add(m("bank_id", s(b, "bank_id"), "bank_name", s(b, "bank_name")));
            return ok("获取成功", page(out, r));
        });
        on("user/adduseraccountinfo", r -> {
            Map<String, Object> u = user(r);
            String id = r.s("user_account_id");
            Map<String, Object> a = null;
            if (!blank(id) && !id.equals("0")) {
                a = st.find("accounts", "user_account_id", id);
                if (a == null || !s(a, "user_id").equals(s(u, "user_id"))) throw fail(101, "账户不存在");
            }
            if (blank(r.s("user_account"))) throw fail(102, "请输入账号");
            if (blank(r.s("card_master"))) throw fail(102, "请输入账户姓名");
            checkCode(s(u, "login_name"), r.s("verify_code"));
            String bank = r.s("bank_name").trim();
            String type = !blank(r.s("account_type")) ? r.s("account_type")
                    : bank.isEmpty() || bank.contains("支付宝") ? "2" : bank.contains("微信") ? "1" : "3";
            List<Map<String, Object>> mine = st.all("accounts", "user_id", s(u, "user_id"));
            if (a == null) {
                a = m("user_id", s(u, "user_id"), "is_default", mine.isEmpty() ? "1" : "0");
                id = st.insert("accounts", "user_account_id", a);
            }
            a.put("account_type", type);
            a.put("bank_name", bank);
            a.put("card_master", r.s("card_master").trim());
            a.put("user_account", r.s("user_account").trim());
            if (r.s("is_default").equals("1")) setDefault(st.all("accounts", "user_id", s(u, "user_id")), id);
            return ok("账户已保存", account(a));
        });
        on("user/deluseraccount", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> a = st.find("accounts", "user_account_id", r.s("user_account_id"));
            if (a == null || !s(a, "user_id").equals(s(u, "user_id"))) throw fail(101, "账户不存在");
            st.t("accounts").remove(a);
            List<Map<String, Object>> mine = st.all("accounts", "user_id", s(u, "user_id"));
            if (s(a, "is_default").equals("1") && !mine.isEmpty()) setDefault(mine, s(mine.get(0), "user_account_id"));
            return ok("账户已删除", "");
        });
        on("user/setdefaultaccount", r -> {
            Map<String, Object> a = st.find("accounts", "user_account_id", r.s("user_account_id"));
            if (a == null) throw fail(101, "账户不存在");
            setDefault(st.all("accounts", "user_id", s(a, "user_id")), s(a, "user_account_id"));
            return ok("已设为默认账户", "");
        });
    }

    private void records() {
        on("user/getaccountchangerecordlist", r -> {
            Map<String, Object> u = user(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : walletRecords(u, r.s("mark"))) {
                out.add(m("log_id", s(a, "log_id"), "log_title", s(a, "log_title"), "log_desc", s(a, "log_desc"),
                        "deal_state", "1", "deal_str", "", "withdrawals_account", "", "withdrawals_amount", "",
                        "add_time", s(a, "add_time"), "account_balance", s(a, "account_balance"),
                        "account_change_fees", s(a, "account_change_fees"), "account_type", "",
                        "is_income", s(a, "is_income"), "change_type", s(a, "change_type")));
            }
            double frozen = 0;
            for (Map<String, Object> a : walletRecords(u, "3")) {
                frozen += d(s(a, "account_change_fees")) * (s(a, "is_income").equals("1") ? 1 : -1);
            }
            return ok("获取成功", m("is_applied", pending(u) == null ? "0" : "1",
                    "explain_content", st.setting("explain_content"),
                    "explain_content_url", st.base + "page/help/" + st.setting("wallet_helper_id"),
                    "is_bind_bank_card", st.all("accounts", "user_id", s(u, "user_id")).isEmpty() ? "0" : "1",
                    "is_set_pay_pwd", s(u, "pay_pwd").isEmpty() ? "0" : "1", "user_fees", s(u, "user_fees"),
                    "unsettled_amount", money(frozen), "fees_percentage", st.setting("withdraw_percentage"),
                    "record_list", page(out, r)));
        });
        on("user/accountchangefees", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : walletRecords(user(r), r.s("type"))) {
                out.add(m("account_balance", s(a, "account_balance"), "account_change_fees", s(a, "account_change_fees"),
                        "add_time", s(a, "add_time"), "is_income", s(a, "is_income"), "log_desc", s(a, "log_desc"),
                        "log_id", s(a, "log_id"), "log_title", s(a, "log_title")));
            }
            return ok("获取成功", page(out, r));
        });
        on("user/addwithdrawalsinfo", r -> {
            Map<String, Object> u = user(r);
            double amount = d(r.s("withdrawals_amount"));
            if (amount <= 0) throw fail(102, "请输入提现金额");
            if (pending(u) != null) throw fail(102, "您有一笔提现正在处理中");
            Map<String, Object> acc = null;
            for (Map<String, Object> a : st.all("accounts", "user_id", s(u, "user_id"))) {
                if (acc == null || s(a, "is_default").equals("1")) acc = a;
            }
            if (acc == null) throw fail(102, "请先绑定提现账户");
            if (amount > d(s(u, "user_fees"))) throw fail(102, "余额不足");
            double fee = amount * d(st.setting("withdraw_percentage"));
            String to = (s(acc, "bank_name").isEmpty() ? "" : s(acc, "bank_name") + " ") + s(acc, "user_account");
            u.put("user_fees", money(d(s(u, "user_fees")) - amount));
            walletLog(u, "0", "余额提现", "提现到" + to + "，手续费" + money(fee) + "元", -amount, "4");
            st.insert("withdrawals", "log_id", m("user_id", s(u, "user_id"), "withdrawals_amount", money(amount),
                    "withdrawals_account", to, "account_type", s(acc, "account_type"), "fees", money(fee),
                    "deal_state", "0", "deal_str", "", "add_time", now(), "account_balance", s(u, "user_fees")));
            return ok("提现申请已提交", "");
        });
        on("user/withdrawalslist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : st.all("withdrawals", "user_id", s(user(r), "user_id"))) {
                out.add(0, m("log_id", s(w, "log_id"), "log_title", "余额提现", "log_desc", "提现到" + s(w, "withdrawals_account"),
                        "deal_state", s(w, "deal_state"), "deal_str", s(w, "deal_str"),
                        "withdrawals_account", s(w, "withdrawals_account"), "withdrawals_amount", s(w, "withdrawals_amount"),
                        "add_time", s(w, "add_time"), "account_balance", s(w, "account_balance"),
                        "account_change_fees", s(w, "withdrawals_amount"), "account_type", s(w, "account_type"),
                        "is_income", "0", "change_type", "4"));
            }
            return ok("获取成功", page(out, r));
        });
    }

    /** The user's records of one wallet, newest first ("" or absent = balance wallet "0"). */
    private List<Map<String, Object>> walletRecords(Map<String, Object> u, String mark) {
        String wallet = blank(mark) ? "0" : mark;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : st.all("account_records", "user_id", s(u, "user_id"))) {
            if (s(a, "wallet").equals(wallet)) out.add(0, a);
        }
        return out;
    }

    private Map<String, Object> pending(Map<String, Object> u) {
        for (Map<String, Object> w : st.all("withdrawals", "user_id", s(u, "user_id"))) {
            if (s(w, "deal_state").equals("0")) return w;
        }
        return null;
    }

    private static void setDefault(List<Map<String, Object>> mine, String id) {
        for (Map<String, Object> a : mine) a.put("is_default", id.equals(s(a, "user_account_id")) ? "1" : "0");
    }

    private static Map<String, Object> account(Map<String, Object> a) {
        return m("account_type", s(a, "account_type"), "bank_name", s(a, "bank_name"), "card_master", s(a, "card_master"),
                "is_default", s(a, "is_default"), "user_account", s(a, "user_account"),
                "user_account_id", s(a, "user_account_id"), "user_id", s(a, "user_id"));
    }

    /** After a balance payment: the seller's profit is frozen until receipt; VIP and merchant goods take effect. */
    private void paid(Map<String, Object> u, Map<String, Object> o) {
        o.put("order_state", "2");
        o.put("pay_time", now());
        o.put("payment_name", "余额支付");
        o.put("pay_amount", s(o, "order_total_fees"));
        Map<String, Object> seller = st.find("users", "user_id", s(o, "seller_user_id"));
        double p = profit(o);
        if (seller != null && p > 0) {
            walletLog(seller, "1", "销售收益", "订单" + s(o, "order_no") + "收益", p, "1");
            walletLog(seller, "3", "待结算收益", "订单" + s(o, "order_no") + "收货后结算", p, "1");
        }
        for (Map<String, Object> l : list(o, "goods")) {
            String gid = s(l, "goods_id");
            if (gid.equals(st.setting("vip_goods_id"))) {
                u.put("is_vip", "1");
                if (s(u, "user_type").equals("1")) u.put("user_type", "2");
            }
            if (gid.equals(st.setting("merchant_goods_id")) && st.find("merchants", "user_id", s(u, "user_id")) == null) {
                Map<String, Object> app = st.find("applications", "user_id", s(u, "user_id"));
                Map<String, Object> mc = m("user_id", s(u, "user_id"), "parent_user_id", s(u, "puser_id"),
                        "merchant_name", (app == null ? s(u, "nick_name") : s(app, "true_name")) + "的店铺",
                        "merchant_desc", "", "merchant_logo", s(u, "head_img"), "merchant_sign_img", "img/shop_sign.png",
                        "merchant_tel", app == null ? s(u, "login_name") : s(app, "merchant_tel"),
                        "true_name", app == null ? s(u, "nick_name") : s(app, "true_name"), "shelves", new ArrayList<>());
                String id = st.insert("merchants", "merchant_id", mc);
                mc.put("merchant_sn", String.format("M%04d", n(id)));
                u.put("user_type", "3");
            }
        }
    }

    /**
     * Unlike a real Alipay app-pay order string, which the merchant server signs with its private
     * key (sign and sign_type fields) and which carries the trade fields inside a JSON biz_content
     * parameter with URL-encoded values, this string has a fixed app_id, no signature and a raw,
     * unencoded subject, so it only has the shape of an order.
     */
    private static String alipay(String no, double amount, String subject) {
        return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + money(amount)
                + "&subject=" + subject;
    }

    /**
     * Unlike real WeChat Pay, where prepayid is issued by WeChat's unified order call, this stub
     * builds it locally as "wx" plus the order number, with fixed appid and partnerid values.
     */
    private static Map<String, Object> wxPay(String no, double amount) {
        // The nonce here is not random as WeChat Pay expects: it is the hex of the String hashCode
        // of order number plus amount, so repeated calls for the same order and amount give the
        // same nonce.
        String nonce = Integer.toHexString((no + amount).hashCode());
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        return m("appid", "wxstub", "partnerid", "stub", "prepayid", "wx" + no, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", stamp, "sign", Integer.toHexString((no + nonce + stamp).hashCode()));
    }
}
