// Test stand-in for the shop's SOAP web service: account, profile, points and team actions.
package com.mimelix.wine.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.mimelix.wine.standin.Req.arr;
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

        m.put("My", r -> {
            Store.Account a = r.user();
            return a == null ? fail("用户不存在", "data", null) : ok("", "data", user(r, a));
        });
        m.put("Personal", r -> {
            Store.Account a = r.user();
            return a == null ? fail("用户不存在", "data", null) : ok("", "data", user(r, a));
        });
        m.put("SaveTImage", r -> {
            Store.Account a = r.user();
            if (a == null) return fail("请先登录");
            byte[] img;
            try {
                img = Base64.getDecoder().decode(String.valueOf(r.s("imgstr")).replaceAll("\\s", ""));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            if (img.length == 0) return fail("头像上传失败");
            a.avatar = "avatar-" + a.id + "-" + r.store.newId();
            r.store.uploads.put(a.avatar, img);
            return ok("头像上传成功");
        });
        m.put("Personal_Date", r -> change(r, "date", "\\d{4}-\\d{2}-\\d{2}", "日期格式不正确"));
        m.put("Personal_QQ", r -> change(r, "qq", "\\d{5,12}", "QQ号格式不正确"));
        m.put("Personal_Mail", r -> change(r, "mail", "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", "邮箱格式不正确"));
        m.put("Personal_Sex", r -> change(r, "sex", "男|女", "性别只能是男或女"));
        m.put("Personal_Name", r -> change(r, "name", "\\S.{0,19}", "昵称不能为空且不超过20个字"));
        m.put("Personal_Password", r -> {
            Store.Account a = r.user();
            if (a == null) return fail("请先登录");
            if (!a.password.equals(r.s("password"))) return fail("原密码错误");
            String pass = r.s("newpassword");
            if (pass == null || pass.length() < 6) return fail("新密码不能少于6位");
            a.password = pass;
            return ok("密码修改成功");
        });
        m.put("Personal_Feedback", r -> {
            String note = r.s("note");
            if (note == null || note.length() == 0) return fail("反馈内容不能为空");
            Store.Feedback f = new Store.Feedback();
            f.hpId = r.hp();
            f.note = note;
            f.tel = r.s("tel");
            f.date = Store.now();
            r.store.feedback.add(f);
            return ok("感谢您的反馈");
        });
        m.put("Signed", r -> {
            Store.Account a = r.user();
            if (a == null) return fail("请先登录");
            if (a.signDates.contains(Store.today())) return fail("今日已签到");
            a.signDates.add(Store.today());
            r.store.addPoints(a, 5, "签到", "");
            return ok("签到成功，获得5积分");
        });
        m.put("Personal_Integral", r -> {
            Store.Account a = r.user();
            if (a == null) return fail("用户不存在", "data", null);
            return ok("", "data", o("Integral", a.points, "integral", a.points));
        });
        m.put("Integral_History", r -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (Store.PointEntry e : r.store.pointHistory) {
                if (e.hpId == r.hp()) {
                    String pts = (e.points > 0 ? "+" : "") + e.points;
                    rows.add(0, o("HJI_Type", e.type, "Date", e.date, "date", e.date, "Code", e.code, "code", e.code, "HJI_Integral", pts));
                }
            }
            return ok("", "datas", rows.isEmpty() ? null : arr(rows));
        });
        m.put("Atm_History", r -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (Store.Withdrawal w : r.store.withdrawals) {
                if (w.hpId == r.hp()) rows.add(0, o("HJA_Type", w.type, "HJA_Date", w.date, "HJA_Integral", w.points));
            }
            return ok("", "datas", rows.isEmpty() ? null : arr(rows));
        });
        m.put("Personal_ATM", r -> {
            Store.Account a = r.user();
            if (a == null) return fail("请先登录");
            int tx = r.i("tx", 0);
            if (tx < 1000 || tx > 20000) return fail("提现金额不能小于10元并且不能大于200元");
            if (tx > a.points) return fail("积分不足");
            r.store.addPoints(a, -tx, "提现", "");
            Store.Withdrawal w = new Store.Withdrawal();
            w.hpId = a.id;
            w.points = tx;
            w.type = "微信红包";
            w.date = Store.now();
            r.store.withdrawals.add(w);
            return ok("提现成功");
        });
        m.put("Personal_Team", r -> {
            Store.Account a = r.user();
            if (a == null) return fail("用户不存在", "data", null);
            Store.Team t = r.store.team(a.team);
            return ok(t == null ? "未加入团队" : "", "data", team(t));
        });
        m.put("Personal_UpdateTeam", r -> {
            Store.Account a = r.user();
            if (a == null) return fail("请先登录", "data", null);
            Store.Team t = r.store.team(r.s("code"));
            if (t == null) return fail("团队编码不存在", "data", null);
            a.team = t.code;
            a.role = "分销";
            return ok("修改团队信息成功", "data", team(t));
        });
        m.put("Personal_DelTeam", r -> {
            Store.Account a = r.user();
            if (a == null) return fail("用户不存在");
            if (a.team == null) return fail("未加入团队");
            a.team = null;
            a.role = "不分销";
            return ok("已退出团队");
        });
    }

    /** Sets one profile field after checking it against a pattern. */
    static JsonObject change(Req r, String prop, String pattern, String error) {
        Store.Account a = r.user();
        if (a == null) return fail("请先登录");
        String v = r.s(prop);
        if (v == null || !v.matches(pattern)) return fail(error);
        if (prop.equals("date")) a.birthday = v;
        else if (prop.equals("qq")) a.qq = v;
        else if (prop.equals("mail")) a.mail = v;
        else if (prop.equals("sex")) a.sex = v;
        else a.name = v;
        return ok("修改成功");
    }

    static JsonObject team(Store.Team t) {
        return t == null ? null : o("HP_FMcode", t.code, "HP_Company", t.company, "HP_Name", t.contact, "HP_Tel", t.tel);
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
