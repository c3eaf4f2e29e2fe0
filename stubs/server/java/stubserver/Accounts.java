/*
 * Each handler is registered in the constructor into the shared routes map under its path, so a
 * later on(...) for the same path replaces an earlier one. A handler reads its request fields,
 * finds Store records and changes them in place, then returns ok(...) or throws fail(...).
 * Handlers that need a logged-in user call user(r), which throws code 103 when user_id matches no
 * user. sendCode keeps a six-digit code per phone number in st.codes. checkCode consumes that code
 * when a user registers, resets the password or changes the phone number. setDefault leaves each
 * user with only one address marked default.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stub server part: accounts (login, register, reset, verify codes, profile, phone, passwords),
 * the start page and version check, user centre, addresses, sign-in and points, system messages,
 * feedback, help pages, push client ids and CrashHandler's bug report.
 */
final class Accounts extends Area {

    Accounts(Store st, Map<String, Handler> routes) {
        super(st, routes);
        on("user/login", r -> {
            Map<String, Object> u = st.find("users", "login_name", r.s("login_name").trim());
            if (u == null) throw fail(101, "该手机号未注册");
            if (!s(u, "password").equals(plainPwd(r.s("login_pwd")))) throw fail(102, "密码错误");
            u.put("device_token", r.s("device_token"));
            return ok("登录成功", loginModel(u));
        });
        on("app.system/getverifycodebyusertel", r -> sendCode(r.s("user_tel").trim(), r.s("oper_type")));
        on("app.system/getverifycodebyuserid", r -> sendCode(s(user(r), "login_name"), r.s("oper_type")));
        on("user/regist", r -> {
            String tel = r.s("login_name").trim();
            checkTel(tel);
            if (st.find("users", "login_name", tel) != null) throw fail(102, "该手机号已注册");
            String pwd = checkPwd(plainPwd(r.s("login_pwd")));
            checkCode(tel, r.s("verify_code"));
            String id = st.insert("users", "user_id", m("login_name", tel, "password", pwd, "pay_pwd", "",
                    "user_type", "1", "nick_name", "用户" + tel.substring(tel.length() - 4), "head_img", "img/avatar_new.png",
                    "puser_id", "0", "founder_id", "0", "user_fees", "0.00", "points", "0", "regist_time", now(),
                    "device_token", r.s("device_token")));
            return ok("注册成功", m("user_id", id));
        });
        on("user/findloginpwd", r -> {
            String tel = r.s("tel").trim();
            Map<String, Object> u = st.find("users", "login_name", tel);
            if (u == null) throw fail(101, "该手机号未注册");
            String pwd = checkPwd(plainPwd(r.s("login_pwd")));
            checkCode(tel, r.s("verify_code"));
            u.put("password", pwd);
            return ok("密码已重置，请登录", m("login_name", tel));
        });
        on("user/editloginpwd", r -> {
            Map<String, Object> u = user(r);
            if (!s(u, "password").equals(plainPwd(r.s("old_pwd")))) throw fail(102, "原密码错误");
            u.put("password", checkPwd(plainPwd(r.s("new_pwd"))));
            return ok("登录密码修改成功", "");
        });
        on("user/setpaypwd", r -> {
            Map<String, Object> u = user(r);
            if (!s(u, "password").equals(plainPwd(r.s("login_pwd")))) throw fail(102, "登录密码错误");
            String pay = plainPwd(r.s("pay_pwd"));
            if (!pay.matches("\\d{6}")) throw fail(102, "支付密码为6位数字");
            if (!pay.equals(plainPwd(r.s("confirm_pwd")))) throw fail(102, "两次输入的支付密码不一致");
            u.put("pay_pwd", pay);
            return ok("支付密码设置成功", "");
        });
        on("startpageinfo", r -> ok("获取成功", m("start_page", st.url(st.setting("start_page")),
                "timestamp", st.setting("start_page_time"))));
        on("app.system/checksoftversion", r -> ok("获取成功", m("version_num", st.setting("version_num"),
                "version_name", st.setting("version_name"), "update_time", st.setting("update_time"),
                "update_content", st.setting("update_content"),
                "itunes_url", st.base + "download/woyaojiu-" + st.setting("version_name") + ".apk",
                "is_must_update", st.setting("is_must_update"))));
        on("user/usercenter", r -> ok("获取成功", userCenter(user(r))));
        on("user/userinfo", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> acc = null;
            for (Map<String, Object> a : st.all("accounts", "user_id", s(u, "user_id"))) {
                if (acc == null || s(a, "is_default").equals("1")) acc = a;
            }
            return ok("获取成功", m("user_id", s(u, "user_id"), "head_img", st.url(u.get("head_img")),
                    "nick_name", s(u, "nick_name"), "tel", s(u, "login_name"), "user_account", s(acc, "user_account"),
                    "user_account_id", s(acc, "user_account_id"), "user_fees", s(u, "user_fees"),
                    "withdrawals_percent", st.setting("withdraw_percentage")));
        });
        on("user/edituserinfo", r -> {
            Map<String, Object> u = user(r);
            if (r.s("mark").equals("1")) {
                String ref = r.files.get("head_img");
                if (ref == null) throw fail(102, "请选择头像图片");
                u.put("head_img", ref);
                return ok("头像修改成功", m("head_img", st.url(ref)));
            }
            String nick = r.s("new_value").trim();
            if (nick.isEmpty()) throw fail(102, "昵称不能为空");
            if (nick.length() > 16) throw fail(102, "昵称不能超过16个字");
            u.put("nick_name", nick);
            return ok("昵称修改成功", m("nick_name", nick));
        });
        on("user/editusertel", r -> {
            Map<String, Object> u = user(r);
            String tel = r.s("user_tel").trim();
            checkTel(tel);
            String pwd = checkPwd(plainPwd(r.s("login_pwd")));
            if (st.find("users", "login_name", tel) != null) throw fail(102, "该手机号已被使用");
            checkCode(tel, r.s("verify_code"));
            u.put("login_name", tel);
            u.put("password", pwd);
            return ok("手机号修改成功，请重新登录", "");
        });
        on("app.system/bindclientid", r -> {
            String cid = r.s("client_id");
            if (cid.isEmpty()) throw fail(102, "client_id为空");
            for (Map<String, Object> u : st.t("users")) {
                if (cid.equals(u.get("client_id"))) u.put("client_id", "");
            }
            Map<String, Object> u = visitor(r);
            if (u == null) return ok("已解绑", "");
            u.put("client_id", cid);
            return ok("绑定成功", "");
        });
        on("app.system/addfeedback", r -> {
            String content = r.s("content").trim();
            if (content.isEmpty()) throw fail(102, "请输入反馈内容");
            st.insert("feedbacks", "feedback_id", m("user_id", r.s("user_id"), "feedback_type", r.s("feedback_type"),
                    "content", content, "contact_info", r.s("contact_info"), "add_time", now(),
                    "imgs", new ArrayList<>(r.files.values())));
            return ok("感谢您的反馈", "");
        });
        on("app.system/shareinfo", r -> ok("获取成功", m("share_title", st.setting("share_title"),
                "share_content", st.setting("share_content"),
                "share_url", blank(r.s("url")) ? st.base + "page/help/" + st.setting("about_helper_id") : r.s("url"),
                "share_img", st.url(st.setting("share_img")))));
        on("app.system/helperinfo", r -> {
            String id = blank(r.s("helper_id")) ? st.setting("help_helper_id") : r.s("helper_id");
            Map<String, Object> h = st.find("helpers", "helper_id", id);
            if (h == null) throw fail(101, "页面不存在");
            return ok("获取成功", m("helper_id", id, "title", s(h, "title"), "link_url", st.base + "page/help/" + id));
        });
        on("projectbugadd", r -> {
            if (blank(r.s("error"))) throw fail(102, "error为空");
            String id = st.insert("bugreports", "bug_id", m("project_id", r.s("project_id"), "error", r.s("error"),
                    "phone_makers", r.s("phone_makers"), "phone_model", r.s("phone_model"), "add_time", now()));
            return ok("已收到", m("bug_id", id));
        });
        addresses();
        signIn();
        messages();
    }

    private void addresses() {
        on("user/addresslist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : st.all("addresses", "user_id", s(user(r), "user_id"))) out.add(address(a));
            return ok("获取成功", page(out, r));
        });
        on("user/editaddress", r -> {
            Map<String, Object> u = user(r);
            String id = r.s("address_id");
            Map<String, Object> a = null;
            if (!blank(id) && !id.equals("0")) {
                a = st.find("addresses", "id", id);
                if (a == null || !s(a, "user_id").equals(s(u, "user_id"))) throw fail(101, "地址不存在");
            }
            for (String k : new String[]{"consignee", "telphone", "province_name", "city_name", "address"}) {
                if (blank(r.s(k))) throw fail(102, "请填写完整的收货信息");
            }
            if (a == null) {
                a = m("user_id", s(u, "user_id"), "is_default", "0");
                id = st.insert("addresses", "id", a);
            }
            for (String k : new String[]{"consignee", "telphone", "province_name", "city_name", "district_name", "address"}) {
                a.put(k, r.s(k).trim());
            }
            List<Map<String, Object>> mine = st.all("addresses", "user_id", s(u, "user_id"));
            if (r.s("is_default").equals("1") || mine.size() == 1) setDefault(mine, id);
            return ok("地址已保存", address(a));
        });
        on("user/deladdress", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> a = st.find("addresses", "id", r.s("address_id"));
            if (a == null || !s(a, "user_id").equals(s(u, "user_id"))) throw fail(101, "地址不存在");
            st.t("addresses").remove(a);
            List<Map<String, Object>> mine = st.all("addresses", "user_id", s(u, "user_id"));
            if (s(a, "is_default").equals("1") && !mine.isEmpty()) setDefault(mine, s(mine.get(0), "id"));
            return ok("地址已删除", "");
        });
        on("user/setdefaultaddress", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> a = st.find("addresses", "id", r.s("address_id"));
            if (a == null || !s(a, "user_id").equals(s(u, "user_id"))) throw fail(101, "地址不存在");
            setDefault(st.all("addresses", "user_id", s(u, "user_id")), s(a, "id"));
            return ok("已设为默认地址", "");
        });
    }

    private static void setDefault(List<Map<String, Object>> mine, String id) {
        for (Map<String, Object> a : mine) a.put("is_default", id.equals(s(a, "id")) ? "1" : "0");
    }

    private static Map<String, Object> address(Map<String, Object> a) {
        return m("id", s(a, "id"), "consignee", s(a, "consignee"), "telphone", s(a, "telphone"),
                "province_name", s(a, "province_name"), "city_name", s(a, "city_name"),
                "district_name", s(a, "district_name"), "address", s(a, "address"), "is_default", s(a, "is_default"));
    }

    private void signIn() {
        on("system/signinlist", r -> {
            Map<String, Object> u = user(r);
            String from = r.s("start_time"), to = r.s("end_time");
            List<Object> days = new ArrayList<>();
            for (Map<String, Object> g : st.all("signins", "user_id", s(u, "user_id"))) {
                String t = s(g, "add_time");
                if ((from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.compareTo(to) <= 0)) {
                    days.add(m("sign_in_id", s(g, "sign_in_id"), "add_time", t));
                }
            }
            return ok("获取成功", m("is_sign_in", signedToday(u) ? "1" : "0", "points", s(u, "points"), "record_list", days));
        });
        on("system/addsignininfo", r -> {
            Map<String, Object> u = user(r);
            if (signedToday(u)) throw fail(102, "今天已经签到过了");
            st.insert("signins", "sign_in_id", m("user_id", s(u, "user_id"), "add_time", now()));
            int pts = n(st.setting("sign_points"));
            u.put("points", String.valueOf(n(s(u, "points")) + pts));
            pointLog(u, "每日签到", "签到获得" + pts + "积分", pts, "1");
            return ok("签到成功，获得" + pts + "积分", m("point", String.valueOf(pts)));
        });
        on("user/pointchangerecordlist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.all("point_records", "user_id", s(user(r), "user_id"))) {
                out.add(0, m("log_id", s(p, "log_id"), "log_title", s(p, "log_title"), "log_desc", s(p, "log_desc"),
                        "add_time", s(p, "add_time"), "change_type", s(p, "change_type"),
                        "account_balance", s(p, "account_balance"), "account_change_fees", s(p, "account_change_fees"),
                        "is_income", s(p, "is_income")));
            }
            return ok("获取成功", page(out, r));
        });
    }

    private boolean signedToday(Map<String, Object> u) {
        for (Map<String, Object> g : st.all("signins", "user_id", s(u, "user_id"))) {
            if (s(g, "add_time").startsWith(today())) return true;
        }
        return false;
    }

    private void messages() {
        on("app.system/systemlist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : st.all("messages", "user_id", s(user(r), "user_id"))) {
                out.add(0, m("logo_id", s(g, "type"), "title", s(g, "title"), "content", s(g, "content"),
                        "add_time", s(g, "add_time"), "info_url", st.base + "page/message/" + s(g, "info_id"),
                        "info_id", s(g, "info_id"), "is_read", s(g, "is_read"),
                        "type_img", st.url("img/msg_type_" + s(g, "type") + ".png"), "type", s(g, "type")));
            }
            return ok("获取成功", page(out, r));
        });
        on("app.system/editsystemusermsgstate", r -> {
            message(r).put("is_read", "1");
            return ok("已读", "");
        });
        on("app.system/delsinglesystemusermsg", r -> {
            st.t("messages").remove(message(r));
            return ok("消息已删除", "");
        });
        on("app.system/emptysystemusermsg", r -> {
            List<Map<String, Object>> mine = st.all("messages", "user_id", s(user(r), "user_id"));
            if (mine.isEmpty()) throw fail(101, "暂无消息");
            st.t("messages").removeAll(mine);
            return ok("消息已清空", "");
        });
    }

    private Map<String, Object> message(Req r) {
        String uid = s(user(r), "user_id");
        for (Map<String, Object> g : st.all("messages", "info_id", r.s("info_id"))) {
            if (s(g, "user_id").equals(uid)) return g;
        }
        throw fail(101, "消息不存在");
    }

    private Reply sendCode(String tel, String oper) {
        checkTel(tel);
        boolean known = st.find("users", "login_name", tel) != null;
        if ((oper.equals("1") || oper.equals("4")) && known) throw fail(102, "该手机号已注册");
        if (oper.equals("3") && !known) throw fail(101, "该手机号未注册");
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        st.codes.put(tel, code);
        return ok("验证码已发送至" + tel.substring(0, 3) + "****" + tel.substring(7), "");
    }

    private static void checkTel(String tel) {
        if (!tel.matches("1\\d{10}")) throw fail(102, "请输入正确的手机号");
    }

    private static String checkPwd(String pwd) {
        if (pwd.length() < 6) throw fail(102, "密码至少6位");
        return pwd;
    }

    Map<String, Object> loginModel(Map<String, Object> u) {
        Map<String, Object> own = st.find("merchants", "user_id", s(u, "user_id"));
        Map<String, Object> shop = own != null ? own : st.find("merchants", "user_id", s(u, "puser_id"));
        return m("founder_id", s(u, "founder_id"), "user_id", s(u, "user_id"), "user_type", s(u, "user_type"),
                "nick_name", s(u, "nick_name"), "login_name", s(u, "login_name"), "puser_id", s(u, "puser_id"),
                "head_img", st.url(u.get("head_img")), "merchant_id", own == null ? "0" : s(own, "merchant_id"),
                "shop_id", shop == null ? "0" : s(shop, "merchant_id"));
    }

    private Map<String, Object> userCenter(Map<String, Object> u) {
        String id = s(u, "user_id"), month = today().substring(0, 7);
        double todayIncome = 0, monthIncome = 0, totalIncome = 0, frozen = 0;
        for (Map<String, Object> a : st.all("account_records", "user_id", id)) {
            double v = d(s(a, "account_change_fees")) * (s(a, "is_income").equals("1") ? 1 : -1);
            if (s(a, "wallet").equals("3")) frozen += v;
            if (!s(a, "wallet").equals("1") || v < 0) continue;
            totalIncome += v;
            if (s(a, "add_time").startsWith(month)) monthIncome += v;
            if (s(a, "add_time").startsWith(today())) todayIncome += v;
        }
        int todayNew = 0, monthNew = 0;
        for (Map<String, Object> c : st.all("users", "puser_id", id)) {
            if (s(c, "regist_time").startsWith(month)) monthNew++;
            if (s(c, "regist_time").startsWith(today())) todayNew++;
        }
        int[] states = new int[9];
        for (Map<String, Object> o : st.all("orders", "user_id", id)) {
            int k = n(s(o, "order_state"));
            if (k >= 1 && k <= 8 && !s(o, "delete_state").equals("1")) states[k]++;
        }
        int coupons = 0;
        for (Map<String, Object> c : st.all("user_coupons", "user_id", id)) {
            if (couponState(c).equals("1")) coupons++;
        }
        int unread = 0;
        for (Map<String, Object> g : st.all("messages", "user_id", id)) {
            if (!s(g, "is_read").equals("1")) unread++;
        }
        // is_sign "0" means signed in today: the user centre then shows its "signed in today" label.
        return m("user_id", id, "head_img", st.url(u.get("head_img")), "nick_name", s(u, "nick_name"),
                "tel", s(u, "login_name"), "month_income", money(monthIncome), "today_new_num", "" + todayNew,
                "month_new_num", "" + monthNew, "today_income", money(todayIncome), "total_income", money(totalIncome),
                "user_fees", s(u, "user_fees"), "points", s(u, "points"), "useful_coupon_count", "" + coupons,
                "user_type", s(u, "user_type"), "user_address_count", "" + st.all("addresses", "user_id", id).size(),
                "founder_shop_count", "" + descendants(id, 0).size(), "customer_service_count", "" + states[8],
                "service_tel", st.setting("service_tel"), "waiting_pay_count", "" + states[1],
                "waiting_deliver_count", "" + states[2], "waiting_receive_count", "" + states[3],
                "waiting_comment_count", "" + states[4], "is_sign", signedToday(u) ? "0" : "1",
                "no_read_count", "" + unread, "unsettled_amount", money(frozen));
    }
}
