// Test stand-in for the shop's SOAP web service: account, profile, points and team actions.
package com.mimelix.wine.standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

import static com.mimelix.wine.standin.Req.fail;
import static com.mimelix.wine.standin.Req.o;
import static com.mimelix.wine.standin.Req.ok;

class AccountActions {

    private static final Random RANDOM = new Random();

    static void register(Map<String, StandIn.Action> m) {
        m.put("Login", r -> {
            Store.Account a = r.store.accountByPhone(String.valueOf(r.s("usercode")));
            if (a == null) return fail("该手机号未注册", "data", null);
            if (!a.password.equals(r.s("password"))) return fail("密码错误", "data", null);
            a.jg = r.s("jg_id");
            return ok("登录成功", "data", user(r, a));
        });
        m.put("Register", r -> {
            String tel = r.s("tel");
            if (!validPhone(tel)) return fail("手机号格式不正确");
            if (r.store.accountByPhone(tel) != null) return fail("该手机号已注册");
            sendCode(r.store, tel);
            return ok("验证码已发送");
        });
        m.put("Register_Finish", r -> {
            String tel = r.s("tel");
            if (!validPhone(tel)) return fail("手机号格式不正确");
            if (r.store.accountByPhone(tel) != null) return fail("该手机号已注册");
            if (!checkCode(r.store, tel, r.s("number"))) return fail("验证码错误");
            String pass = r.s("password");
            if (pass == null || pass.length() < 6) return fail("密码不能少于6位");
            String mcode = r.s("mcode") == null ? "" : r.s("mcode");
            Store.Team team = r.store.team(mcode);
            if (mcode.length() > 0 && team == null && r.store.accountByCode(mcode) == null) return fail("邀请码不存在");
            r.store.smsCodes.remove(tel);
            Store.Account a = new Store.Account();
            a.id = Integer.parseInt(r.store.newId());
            a.phone = tel;
            a.password = pass;
            a.name = "用户" + tel.substring(tel.length() - 4);
            a.sex = "";
            a.birthday = "";
            a.qq = "";
            a.mail = "";
            a.avatar = "avatar";
            a.code = "M" + a.id;
            a.invitedBy = mcode;
            a.team = team == null ? null : team.code;
            a.role = team == null ? "不分销" : "分销";
            a.jg = r.s("jg");
            a.date = Store.now();
            r.store.accounts.add(a);
            return ok("注册成功");
        });
        m.put("Register_Password", r -> {
            String tel = r.s("tel");
            if (!validPhone(tel)) return fail("手机号格式不正确");
            if (r.store.accountByPhone(tel) == null) return fail("该手机号未注册");
            sendCode(r.store, tel);
            return ok("验证码已发送");
        });
        m.put("Register_RecoveredPass", r -> {
            String tel = r.s("tel");
            Store.Account a = tel == null ? null : r.store.accountByPhone(tel);
            if (a == null) return fail("该手机号未注册");
            if (!checkCode(r.store, tel, r.s("number"))) return fail("验证码错误");
            String pass = r.s("password");
            if (pass == null || pass.length() < 6) return fail("密码不能少于6位");
            r.store.smsCodes.remove(tel);
            a.password = pass;
            return ok("密码修改成功");
        });
    }

    static boolean validPhone(String tel) {
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }

    static void sendCode(Store s, String tel) {
        s.smsCodes.put(tel, String.format("%06d", RANDOM.nextInt(1000000)));
    }

    static boolean checkCode(Store s, String tel, String code) {
        return code != null && code.equals(s.smsCodes.get(tel));
    }

    /** The user row that Login, My and Personal return. */
    static JsonObject user(Req r, Store.Account a) {
        return o("HP_ID", a.id, "HP_Code", a.code, "HP_Role", a.role, "HP_Name", a.name, "HP_Tel", a.phone,
                "HP_Image", r.url(a.avatar), "HP_IsQD", a.signDates.contains(Store.today()) ? "1" : "0",
                "HP_TsID", a.team == null ? "" : a.team, "HP_Sex", a.sex, "HP_RDate", a.birthday,
                "HP_Mail", a.mail, "HP_QQ", a.qq, "HP_Note", "");
    }
}
