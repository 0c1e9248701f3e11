package com.meldazo.serverstub;

import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

import static com.meldazo.serverstub.StubServer.Reply.msg;

/** Part of the server stand-in: the endpoints of the login area. */
final class LoginRoutes {
    /** How long a sent SMS code stays valid. */
    static final long CODE_MILLIS = 5 * 60 * 1000;

    private LoginRoutes() {
    }

    static void register(StubServer s) {
        // The newest version: its number and release notes sit in result beside success and msg.
        s.get("/device/DevLogin/NowVersion", r -> StubServer.Reply.result(r.data.root.getAsJsonObject("version").deepCopy()));

        // Password login: 3 = no such account, 1 = wrong password (its msg is shown).
        s.post("/device/DevLogin/accountPwd", r -> {
            JsonObject u = r.data.find("users", "phone_number", r.require("phonenum"));
            if (u == null) {
                throw new ApiError(3, "账号不存在");
            }
            if (!u.get("pwd").getAsString().equals(r.require("pwd"))) {
                throw new ApiError(1, "密码错误，请重新输入");
            }
            return record(r, u);
        });

        // The SMS stand-in: the code is kept in "sms_codes" and printed instead of being texted.
        s.post("/device/DevSendSMS/send", r -> {
            String phone = r.require("phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new ApiError(1, "手机号码格式错误");
            }
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            JsonObject sms = r.data.find("sms_codes", "phone", phone);
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("phone", phone);
                r.data.list("sms_codes").add(sms);
            }
            sms.addProperty("code", code);
            sms.addProperty("expires", System.currentTimeMillis() + CODE_MILLIS);
            System.out.println("SMS to " + phone + ": 验证码 " + code);
            return msg("验证码已发送");
        });

        // Code login: -1 = wrong or expired code, 2 = no account with this phone.
        s.post("/device/DevSendSMS/checkCode", r -> {
            String phone = r.require("phone");
            String bad = codeError(r, phone, r.require("code"));
            if (bad != null) {
                throw new ApiError(-1, bad);
            }
            JsonObject u = r.data.find("users", "phone_number", phone);
            if (u == null) {
                throw new ApiError(2, "该手机号未注册");
            }
            r.data.list("sms_codes").remove(r.data.find("sms_codes", "phone", phone));
            return record(r, u);
        });

        s.post("/device/DevLogin/changePwd", r -> {
            String phone = r.require("phonenum");
            String password = r.require("password");
            String bad = codeError(r, phone, r.require("code"));
            if (bad != null) {
                throw new ApiError(1, bad);
            }
            JsonObject u = r.data.get("users", "phone_number", phone, "该手机号未注册");
            u.addProperty("pwd", password);
            r.data.list("sms_codes").remove(r.data.find("sms_codes", "phone", phone));
            return msg("密码修改成功");
        });
    }

    /** Why the code is not the one last sent to the phone, or null when it is. */
    private static String codeError(Request r, String phone, String code) {
        JsonObject sms = r.data.find("sms_codes", "phone", phone);
        if (sms == null || !sms.get("code").getAsString().equals(code)) {
            return "验证码错误";
        }
        if (sms.get("expires").getAsLong() < System.currentTimeMillis()) {
            return "验证码已过期，请重新获取";
        }
        return null;
    }

    /**
     * The user record that the login answers: the user without the password and store list, with
     * the role of the account (mine_accounts) of the store he logs in to.
     */
    private static JsonObject record(Request r, JsonObject u) {
        JsonObject d = u.deepCopy();
        d.remove("pwd");
        d.remove("memberships");
        d.add("user_type", r.data.get("mine_accounts", "uuid", u.get("uuid").getAsString(), "用户不存在").get("user_type").deepCopy());
        return d;
    }
}
