// Stand-in for the mall server's account endpoints (no server here): login, SMS codes, registration with referral, password, profile, phone, countries.
package standin.server;

import static standin.server.MallServer.fail;
import static standin.server.MallServer.ok;
import static standin.server.MallServer.okMsg;

import java.util.ArrayList;
import java.util.List;

import standin.server.MallState.Country;
import standin.server.MallState.Member;

/**
 * Verification codes: no SMS gateway exists, so each code "sent" is written to the log
 * ("[mall] SMS code for PHONE (m=KIND): CODE") and kept in MallState.smsCodes under
 * PHONE|KIND. Kinds as the app sends them: m=1 registration, m=2 password reset / change,
 * m=5 new phone number. A code stays valid until a request using it succeeds.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(MallServer s) {
        MallState st = s.data();

        s.register("member/login", r -> {
            Member m = st.memberByMobile(r.p("username"));
            if (m == null) {
                return fail("002", "手机号不可用:Phone number not registered");
            }
            if (!m.password.equals(r.p("password"))) {
                return fail("001", "密码错误:Wrong password");
            }
            List<Object> list = new ArrayList<>();
            list.add(st.memberView(m));
            return ok(list);
        });

        s.register("member/sendMobileCodeForLogin", r -> {
            String phone = r.p("loginName"), kind = r.p("m");
            Member m = st.memberByMobile(phone);
            if (!phone.matches("\\+?[0-9]{5,15}")) {
                return fail("001", "手机号格式不正确:Invalid phone number");
            }
            if (("1".equals(kind) || "5".equals(kind)) && m != null) {
                return fail("001", "该手机号已注册:Phone number already registered");
            }
            if ("2".equals(kind) && m == null) {
                return fail("002", "该手机号未注册:Phone number not registered");
            }
            String code = st.digits(6);
            st.smsCodes.put(phone + "|" + kind, code);
            System.out.println("[mall] SMS code for " + phone + " (m=" + kind + "): " + code);
            return okMsg("验证码已发送");
        });

        s.register("member/regist", r -> {
            String phone = r.p("mobile");
            if (st.memberByMobile(phone) != null) {
                return fail("001", "该手机号已注册:Phone number already registered");
            }
            if (r.p("password").length() < 6) {
                return fail("003", "密码至少6位:Password needs at least 6 characters");
            }
            if (!codeOk(st, phone, "1", r.p("telCode"))) {
                return fail("004", "验证码错误:Wrong verification code");
            }
            String parent = "";
            if (r.has("shangjiId")) {
                Member p = st.memberByRef(r.p("shangjiId"));
                if (p == null) {
                    return fail("005", "推荐人不存在:Referrer not found");
                }
                parent = p.id;
            }
            st.smsCodes.remove(phone + "|1");
            Member m = st.addMember(phone, r.p("password"), parent);
            System.out.println("[mall] registered member " + m.id + " " + phone + (parent.isEmpty() ? "" : " under " + parent));
            return okMsg("注册成功:Registered");
        });

        // change password of the signed-in member (its own phone and an m=2 code)
        s.register("member/updateLoginPassword", r -> {
            Member m = st.member(r.p("userId"));
            if (m == null) {
                return fail("001", "用户不存在");
            }
            if (!m.mobile.equals(r.p("mobile"))) {
                return fail("002", "手机号与账号不符");
            }
            return setPassword(st, m, r.p("newPassword"), r.p("telCode"));
        });

        // forgotten password: phone and an m=2 code
        s.register("member/recoverLoginPassword", r -> {
            Member m = st.memberByMobile(r.p("mobile"));
            if (m == null) {
                return fail("002", "该手机号未注册");
            }
            return setPassword(st, m, r.p("newPassword"), r.p("telCode"));
        });

        s.register("member/updateMobile", r -> {
            Member m = st.member(r.p("userId"));
            String phone = r.p("mobile");
            if (m == null) {
                return fail("001", "用户不存在");
            }
            if (!m.password.equals(r.p("password"))) {
                return fail("002", "密码错误");
            }
            if (st.memberByMobile(phone) != null) {
                return fail("003", "该手机号已注册");
            }
            if (!codeOk(st, phone, "5", r.p("telCode"))) {
                return fail("004", "验证码错误");
            }
            st.smsCodes.remove(phone + "|5");
            m.mobile = phone;
            return okMsg("手机号修改成功");
        });

        // profile edits: only the fields sent change
        s.register("member/updateMessage", r -> {
            Member m = st.member(r.p("id"));
            if (m == null) {
                return fail("001", "用户不存在");
            }
            m.firstname = r.params.containsKey("firstname") ? r.p("firstname") : m.firstname;
            m.truename = r.params.containsKey("truename") ? r.p("truename") : m.truename;
            m.card = r.params.containsKey("card") ? r.p("card") : m.card;
            m.birthday = r.params.containsKey("birthday") ? r.p("birthday") : m.birthday;
            m.area = r.params.containsKey("area") ? r.p("area") : m.area;
            m.qq = r.params.containsKey("qq") ? r.p("qq") : m.qq;
            m.weixin = r.params.containsKey("weixin") ? r.p("weixin") : m.weixin;
            m.email = r.params.containsKey("email") ? r.p("email") : m.email;
            m.img = r.has("img") ? r.p("img") : m.img;
            m.cardFront = r.has("cardFront") ? r.p("cardFront") : m.cardFront;
            m.cardReverse = r.has("cardReverse") ? r.p("cardReverse") : m.cardReverse;
            if (r.params.containsKey("gender")) {
                m.gender = r.has("gender") ? Integer.valueOf(r.i("gender", 0)) : null;
            }
            if (r.params.containsKey("age")) {
                m.age = r.i("age", -1) >= 0 ? Integer.valueOf(r.i("age", 0)) : null;
            }
            return okMsg("修改成功");
        });

        s.register("member/members", r -> {
            Member m = st.member(r.p("userId"));
            return m == null ? fail("001", "用户不存在") : ok(st.memberView(m));
        });

        // GET for AddressActivity / QiugouActivity, POST for ChoiceCountryActivity
        s.register("cart/country", r -> {
            List<Object> list = new ArrayList<>();
            for (Country c : st.countries) {
                list.add(StartApi.countryView(st, c));
            }
            return ok(list);
        });
    }

    private static boolean codeOk(MallState st, String phone, String kind, String code) {
        String sent = st.smsCodes.get(phone + "|" + kind);
        return sent != null && sent.equals(code);
    }

    private static Object setPassword(MallState st, Member m, String password, String code) {
        if (password.length() < 6) {
            return fail("003", "密码至少6位");
        }
        if (!codeOk(st, m.mobile, "2", code)) {
            return fail("004", "验证码错误");
        }
        st.smsCodes.remove(m.mobile + "|2");
        m.password = password;
        return okMsg("密码修改成功");
    }
}
