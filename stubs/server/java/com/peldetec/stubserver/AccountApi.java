// Replacement shop server: accounts - codes, register, login, social accounts, passwords and the profile.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Maps POST paths on the ShopServer to handlers that read fields from the Req and keep user
 * records as JsonObjects in the Store's "users" list. A handler returns either a message string or
 * a JsonObject reply, and it reports a failed check by throwing ApiError.bad. Steps that need a
 * verification code first get one from sendCode or sendPhoneCode, which call newCode keyed by the
 * email or by area code plus phone, and later spend it through useCode. Passwords are stored as
 * Store.hash values, or as an empty string for a user made without one. Each user's "oauth" object
 * maps a login type to an openid, and bind moves an openid away from any other user that holds it.
 * customer builds the user block shared by login and profile replies.
 */
final class AccountApi {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String[] OAUTHS = {"facebook", "weixin", "weibo", "line"};

    private AccountApi() {
    }

    static void register(ShopServer s) {
        s.post("login/sendCode", AccountApi::sendCode);
        s.post("login/getRegister", AccountApi::registerUser);
        s.post("login/getlogin", AccountApi::login);
        s.post("login/getOauthLogin", AccountApi::oauthLogin);
        s.post("login/getIsOauthRegister", AccountApi::isOauthRegister);
        s.post("login/getOauthRegisterEmailVerify", AccountApi::oauthEmailVerify);
        s.post("login/getVerifyEmail", AccountApi::verifyEmail);
        s.post("login/getBindEmail", AccountApi::bindEmail);
        s.post("login/getEmailBindOauth", AccountApi::bindOauth);
        s.post("login/getUnBindOauth", AccountApi::unbindOauth);
        s.post("login/getOauthBindEmail", AccountApi::oauthBindEmail);
        s.post("login/getChangePwd", AccountApi::changePwd);
        s.post("login/changePassword", AccountApi::changePassword);
        s.post("login/findPassword", AccountApi::findPassword);
        s.post("customer/getSuggestionFeedBack", AccountApi::feedback);
        s.post("initialization/getInitData", r -> r.store.obj("init"));
        s.post("customer/getCustomerInfo", AccountApi::personInfo);
        s.post("customer/changePortrait", r -> change(r, "portrait"));
        s.post("customer/changeNickname", r -> change(r, "nickname"));
        s.post("customer/changeSex", r -> change(r, "sex"));
        s.post("customer/changeBirthday", r -> change(r, "birthday"));
        s.post("customer/changeCountry", r -> change(r, "country"));
        s.post("customer/send_phone_code", AccountApi::sendPhoneCode);
        s.post("customer/verify_phone_code", AccountApi::verifyPhoneCode);
        s.post("customer/balck_list", AccountApi::blackList);
        s.post("customer/remove_black_list", AccountApi::removeBlack);
        s.post("customer/complain", AccountApi::wantBuy);
        s.post("customer/historyComplain", AccountApi::wantBuyHistory);
    }

    // --- codes

    private static Object sendCode(Req r) {
        String email = email(r, "email");
        String type = r.need("type");
        JsonObject user = byEmail(r.store, email);
        if (("2".equals(type) || "7".equals(type)) && user == null) throw ApiError.bad("This email is not registered");
        if ("8".equals(type) && user != null && r.optUser() == null && !r.has("openid")) {
            throw ApiError.bad("This email is already registered");
        }
        r.store.newCode(email);
        return "The verification code has been sent to " + email;
    }

    private static Object sendPhoneCode(Req r) {
        r.user();
        r.store.newCode(r.need("area_code") + r.need("phone"));
        return "The verification code has been sent";
    }

    private static Object verifyPhoneCode(Req r) {
        JsonObject u = r.user();
        String area = r.need("area_code");
        String phone = r.need("phone");
        r.store.useCode(area + phone, r.need("code"));
        u.addProperty("area_code", area);
        u.addProperty("phone", phone);
        u.addProperty("is_phone_verify", 1);
        return "Phone verified";
    }

    // --- register and login

    private static Object registerUser(Req r) {
        String email = email(r, "account");
        String password = password(r, "password");
        if (byEmail(r.store, email) != null) throw ApiError.bad("This email is already registered");
        r.store.useCode(email, r.need("verify_code"));
        JsonObject u = newUser(r.store, email, password, "", "");
        u.addProperty("is_verify", 1);
        OutsideApi.keepPushId(r, u);
        return loginInfo(r.store, u, "1");
    }

    private static Object login(Req r) {
        String account = r.need("account");
        JsonObject u = byEmail(r.store, account);
        if (u == null) u = r.store.find("users", "phone", account);
        if (u == null) throw ApiError.bad("Account does not exist");
        String password = r.need("password");
        if (!Store.hash(password).equals(u.get("password").getAsString())) throw ApiError.bad("Wrong account or password");
        if (r.has("third_party") && r.has("openid")) bind(r.store, u, r.str("third_party"), r.str("openid"));
        OutsideApi.keepPushId(r, u);
        return loginInfo(r.store, u, "0");
    }

    private static Object oauthLogin(Req r) {
        JsonObject u = byOauth(r.store, oauth(r), r.need("openid"));
        if (u == null) throw ApiError.bad("This account is not bound yet");
        OutsideApi.keepPushId(r, u);
        return loginInfo(r.store, u, "0");
    }

    /**
     * A bound social account logs in at once (is_first_login "0"). With the emailed code it is bound to
     * the email's user, or a new user is made; without a code the app goes on to verify the email ("1").
     */
    private static Object isOauthRegister(Req r) {
        String oauth = oauth(r);
        String openid = r.need("openid");
        JsonObject u = byOauth(r.store, oauth, openid);
        if (u == null && r.has("code")) {
            String email = email(r, "email");
            r.store.useCode(email, r.str("code"));
            u = byEmail(r.store, email);
            if (u == null) {
                String password = r.has("password") ? password(r, "password") : "";
                u = newUser(r.store, email, password, r.str("nickname"), r.str("portrait"));
                u.addProperty("is_verify", 1);
            }
            bind(r.store, u, oauth, openid);
        }
        JsonObject o = new JsonObject();
        if (u != null) {
            OutsideApi.keepPushId(r, u);
            o.addProperty("is_first_login", "0");
            o.addProperty("is_verify", u.get("is_verify").getAsString());
            o.addProperty("is_binding", "1");
            o.addProperty("reason", "");
            o.add("customer", customer(r.store, u, ""));
            return o;
        }
        // The email's user: verified means it binds with its password, already holding this login type means it cannot.
        JsonObject known = r.has("email") ? byEmail(r.store, email(r, "email")) : null;
        boolean taken = known != null && known.getAsJsonObject("oauth").has(oauth);
        o.addProperty("is_first_login", "1");
        o.addProperty("is_verify", known != null && known.get("is_verify").getAsInt() == 1 ? "1" : "0");
        o.addProperty("is_binding", taken ? "1" : "0");
        o.addProperty("reason", taken ? "This email is already bound to another " + oauth + " account" : "");
        if (known != null) o.add("customer", customer(r.store, known, null));
        return o;
    }

    private static Object oauthEmailVerify(Req r) {
        String email = email(r, "email");
        r.store.useCode(email, r.need("verify_code"));
        JsonObject o = new JsonObject();
        o.addProperty("is_verify", 1);
        o.addProperty("is_register", byEmail(r.store, email) != null ? 1 : 0);
        return o;
    }

    // --- email and social bindings

    private static Object verifyEmail(Req r) {
        String email = email(r, "email");
        r.store.useCode(email, r.need("verify_code"));
        JsonObject u = byEmail(r.store, email);
        if (u == null) u = r.user();
        u.addProperty("email", email);
        u.addProperty("is_verify", 1);
        return "Email verified";
    }

    private static Object bindEmail(Req r) {
        JsonObject u = r.user();
        String email = email(r, "email");
        JsonObject other = byEmail(r.store, email);
        if (other != null && other != u) throw ApiError.bad("This email is already bound to another account");
        r.store.useCode(email, r.need("verify_code"));
        u.addProperty("email", email);
        u.addProperty("is_verify", 1);
        return "Email bound";
    }

    private static Object oauthBindEmail(Req r) {
        JsonObject u = r.user();
        String email = email(r, "email");
        String password = password(r, "password");
        if (r.has("ppassword") && !password.equals(r.str("ppassword"))) throw ApiError.bad("The two passwords differ");
        JsonObject other = byEmail(r.store, email);
        if (other != null && other != u) throw ApiError.bad("This email is already bound to another account");
        r.store.useCode(email, r.need("verify_code"));
        u.addProperty("email", email);
        u.addProperty("is_verify", 1);
        u.addProperty("password", Store.hash(password));
        return loginInfo(r.store, u, "0", r.str("token"));
    }

    private static Object bindOauth(Req r) {
        JsonObject u = r.user();
        String oauth = oauth(r);
        String openid = r.need("openid");
        JsonObject other = byOauth(r.store, oauth, openid);
        if (other != null && other != u) throw ApiError.bad("This " + oauth + " account is bound to another user");
        bind(r.store, u, oauth, openid);
        return loginInfo(r.store, u, "0", r.str("token"));
    }

    private static Object unbindOauth(Req r) {
        JsonObject u = r.user();
        String oauth = oauth(r);
        JsonObject links = u.getAsJsonObject("oauth");
        if (!links.has(oauth)) throw ApiError.bad("This account is not bound");
        if (links.size() == 1 && u.get("email").getAsString().isEmpty()) {
            throw ApiError.bad("Bind an email before unbinding your only login");
        }
        links.remove(oauth);
        return "Unbound";
    }

    // --- passwords

    private static Object changePwd(Req r) {
        JsonObject u = r.user();
        if (!Store.hash(r.need("password")).equals(u.get("password").getAsString())) throw ApiError.bad("The old password is wrong");
        u.addProperty("password", Store.hash(password(r, "npassword")));
        return "Password changed";
    }

    private static Object changePassword(Req r) {
        String email = email(r, "email");
        JsonObject u = byEmail(r.store, email);
        if (u == null) throw ApiError.bad("This email is not registered");
        if (!Store.hash(r.need("password")).equals(u.get("password").getAsString())) throw ApiError.bad("The old password is wrong");
        String npassword = password(r, "npassword");
        r.store.useCode(email, r.need("verify_code"));
        u.addProperty("password", Store.hash(npassword));
        return "Password changed";
    }

    private static Object findPassword(Req r) {
        String email = email(r, "email");
        JsonObject u = byEmail(r.store, email);
        if (u == null) throw ApiError.bad("This email is not registered");
        String password = password(r, "password");
        r.store.useCode(email, r.need("verify_code"));
        u.addProperty("password", Store.hash(password));
        return "Password reset";
    }

    // --- profile

    private static Object personInfo(Req r) {
        JsonObject u = r.user();
        int id = u.get("customer_id").getAsInt();
        JsonObject order = new JsonObject();
        order.addProperty("wait_pay", countOrders(r.store, id, 1));
        order.addProperty("wait_send", countOrders(r.store, id, 2));
        order.addProperty("wait_receive", countOrders(r.store, id, 3) + countOrders(r.store, id, 8) + countOrders(r.store, id, 9));
        order.addProperty("wait_comment", countOrders(r.store, id, 4));
        order.addProperty("wait_refund", r.store.all("refunds", f -> f.get("customer_id").getAsInt() == id
                && f.get("refund_state").getAsInt() < 3).size());
        JsonObject o = new JsonObject();
        o.add("customer", customer(r.store, u, null));
        o.add("order", order);
        o.addProperty("seller_entering", r.store.obj("init").get("seller_entering").getAsString());
        return o;
    }

    private static Object change(Req r, String field) {
        JsonObject u = r.user();
        String v = r.need(field);
        if ("nickname".equals(field) && v.length() > 20) throw ApiError.bad("The nickname is at most 20 characters");
        if ("sex".equals(field) && !v.matches("[012]")) throw ApiError.bad("Wrong sex");
        if ("birthday".equals(field) && !v.matches("\\d+")) throw ApiError.bad("Wrong birthday");
        if ("country".equals(field) && !v.matches("[1-5]")) throw ApiError.bad("Wrong country");
        u.addProperty(field, v);
        return "Saved";
    }

    private static Object feedback(Req r) {
        JsonObject u = r.user();
        JsonObject f = new JsonObject();
        f.addProperty("feedback_id", r.store.nextId("feedback", "feedback_id"));
        f.add("customer_id", u.get("customer_id"));
        f.addProperty("content", r.need("content"));
        f.addProperty("images", r.str("images"));
        f.addProperty("contact_information", r.str("contact_information"));
        f.addProperty("date_add", Store.now());
        r.store.list("feedback").add(f);
        return "Thank you for your feedback";
    }

    // --- black list and "want to buy" requests

    private static Object blackList(Req r) {
        JsonObject u = r.user();
        List<JsonObject> mine = r.store.all("black_list", b -> b.get("customer_id").equals(u.get("customer_id")));
        JsonArray data = new JsonArray();
        for (JsonObject b : Store.page(mine, r.page(), 10)) {
            JsonObject other = r.store.get("users", "customer_id", b.get("black_customer_id").getAsString(), "User");
            JsonObject d = new JsonObject();
            d.add("black_list_id", b.get("black_list_id"));
            d.add("customer_id", other.get("customer_id"));
            d.add("nickname", other.get("nickname"));
            d.add("portrait", other.get("portrait"));
            data.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("current_page", r.page());
        o.addProperty("last_page", Store.lastPage(mine.size(), 10));
        return o;
    }

    private static Object removeBlack(Req r) {
        JsonObject u = r.user();
        JsonObject b = r.store.get("black_list", "black_list_id", r.need("black_list_id"), "Black list entry");
        if (!b.get("customer_id").equals(u.get("customer_id"))) throw ApiError.bad("Black list entry does not exist");
        r.store.list("black_list").remove(b);
        return "Removed";
    }

    private static Object wantBuy(Req r) {
        JsonObject u = r.user();
        JsonObject w = new JsonObject();
        w.addProperty("complain_id", r.store.nextId("want_buy", "complain_id"));
        w.add("customer_id", u.get("customer_id"));
        w.addProperty("title", r.need("title"));
        w.addProperty("content", r.str("content"));
        JsonArray pics = new JsonArray();
        for (String p : r.str("images").split(",")) {
            if (!p.trim().isEmpty()) pics.add(p.trim());
        }
        w.add("pic_list", pics);
        w.addProperty("merchant_response", "");
        w.addProperty("date_add", Store.now());
        r.store.list("want_buy").add(w);
        return "Submitted";
    }

    private static Object wantBuyHistory(Req r) {
        JsonObject u = r.user();
        List<JsonObject> mine = r.store.all("want_buy", w -> w.get("customer_id").equals(u.get("customer_id")));
        Collections.reverse(mine);
        JsonObject o = new JsonObject();
        o.add("history_list", ShopServer.array(Store.page(mine, r.page(), r.limit(10))));
        return o;
    }

    // --- helpers

    /** The customer as login and profile replies carry it, with the figures of the team the user leads; token null leaves it out, "" issues a new one. */
    static JsonObject customer(Store store, JsonObject u, String token) {
        int id = u.get("customer_id").getAsInt();
        JsonObject c = new JsonObject();
        for (String k : new String[]{"customer_id", "email", "phone", "area_code", "nickname", "portrait", "sex", "birthday",
                "country", "balance", "platform_currency", "level_name"}) {
            c.addProperty(k, u.has(k) ? u.get(k).getAsString() : "");
        }
        JsonObject team = TeamApi.groupView(store, TeamApi.ownGroup(store, u));
        for (String k : new String[]{"level_icon", "power", "score_people", "people_number"}) c.addProperty(k, team.get(k).getAsString());
        c.addProperty("is_verify", u.get("is_verify").getAsString());
        c.addProperty("is_phone_verify", u.has("is_phone_verify") ? u.get("is_phone_verify").getAsString() : "0");
        c.addProperty("is_havePassword", u.get("password").getAsString().isEmpty() ? 0 : 1);
        for (String o : OAUTHS) c.addProperty("is_bind_" + o, u.getAsJsonObject("oauth").has(o) ? "1" : "0");
        c.addProperty("use_coupon_count", String.valueOf(store.all("customer_coupons",
                cc -> cc.get("customer_id").getAsInt() == id && cc.get("state").getAsInt() == 1).size()));
        if (token != null) c.addProperty("token", token.isEmpty() ? store.issueToken(u) : token);
        return c;
    }

    private static JsonObject loginInfo(Store store, JsonObject u, String firstLogin) {
        return loginInfo(store, u, firstLogin, "");
    }

    private static JsonObject loginInfo(Store store, JsonObject u, String firstLogin, String token) {
        JsonObject o = new JsonObject();
        o.add("customer", customer(store, u, token));
        o.addProperty("is_first_login", firstLogin);
        return o;
    }

    private static JsonObject newUser(Store store, String email, String password, String nickname, String portrait) {
        JsonObject u = new JsonObject();
        int id = store.nextId("users", "customer_id");
        u.addProperty("customer_id", id);
        u.addProperty("email", email);
        u.addProperty("password", password.isEmpty() ? "" : Store.hash(password));
        u.addProperty("nickname", nickname.isEmpty() ? email.substring(0, email.indexOf('@')) : nickname);
        u.addProperty("portrait", portrait.isEmpty() ? "/img/avatar-" + id + ".png" : portrait);
        u.addProperty("sex", "0");
        u.addProperty("birthday", "");
        u.addProperty("country", "1");
        u.addProperty("phone", "");
        u.addProperty("area_code", "");
        u.addProperty("is_verify", 0);
        u.addProperty("balance", "0.00");
        u.addProperty("platform_currency", "0");
        u.addProperty("level_icon", "/img/level-1.png");
        u.addProperty("level_name", "V1");
        u.add("oauth", new JsonObject());
        u.addProperty("settle_status", 0);
        u.addProperty("settle_reason", "");
        store.list("users").add(u);
        return u;
    }

    private static int countOrders(Store store, int customerId, int state) {
        return store.all("orders", o -> o.get("customer_id").getAsInt() == customerId
                && o.get("order_state").getAsInt() == state).size();
    }

    private static void bind(Store store, JsonObject u, String oauth, String openid) {
        JsonObject other = byOauth(store, oauth, openid);
        if (other != null && other != u) other.getAsJsonObject("oauth").remove(oauth);
        u.getAsJsonObject("oauth").addProperty(oauth, openid);
    }

    static JsonObject byEmail(Store store, String email) {
        return email.isEmpty() ? null : store.find("users", "email", email);
    }

    private static JsonObject byOauth(Store store, String oauth, String openid) {
        for (JsonObject u : store.all("users", x -> true)) {
            JsonObject links = u.getAsJsonObject("oauth");
            if (links.has(oauth) && links.get(oauth).getAsString().equals(openid)) return u;
        }
        return null;
    }

    private static String oauth(Req r) {
        String oauth = r.need("oauth");
        for (String o : OAUTHS) {
            if (o.equals(oauth)) return o;
        }
        throw ApiError.bad("Unknown login type " + oauth);
    }

    private static String email(Req r, String key) {
        String v = r.need(key);
        if (!EMAIL.matcher(v).matches()) throw ApiError.bad("Please enter a correct email");
        return v;
    }

    private static String password(Req r, String key) {
        String v = r.need(key);
        if (v.length() < 6 || v.length() > 20) throw ApiError.bad("The password is 6 to 20 characters");
        return v;
    }
}
