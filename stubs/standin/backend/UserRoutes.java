// Stand-in for the app's own server (not available): sign-in and user routes.
//   POST api/sendLoginCode {phone} or {name,type}   6-digit code per phone/account, logged, lastCode()
//   POST api/login {phone,code,ref_id?}             LoginResult {state,HXToken,JiyuToken}; a new phone
//                                                   creates a user (state 0 = profile still to fill, 1 = complete)
//   POST api/user/autoLogin {token,ref_id?}         one-key login; token = "onekey:<phone>"
//   GET  api/user/info                              UserBean of the signed-in user
//   POST api/user/info {info:{...},like:{...}}      profile edit (merges the fields sent)
//   GET  api/user/info/{hxUserName}                 UserDetailsBean by IM name
//   GET  api/user/home/{uid}                        UserDetailsBean by id
//   POST api/user/updateNickname {nickname}
//   POST api/user/avatar {avatar,width,height}      avatar = upload key (or URL) -> {url}
//   GET  api/image/uploadToken                      {qnToken} for POST /upload
//   GET|POST api/user/follow/{uid}, GET api/user/follows/{uid}, POST api/user/unfollow/{uid}
//   GET  api/user/follow/list, api/user/friend/list ?page&page_size   MyFllowList {list,total}
//   GET  api/agreement, GET api/area                (no login needed)
package standin.backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UserRoutes {
    static final String ONE_KEY_PREFIX = "onekey:";
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final long CODE_TTL_MS = 5 * 60 * 1000;
    /** ISO local date-time, as MeFragment/VipActivity parse vip_time. */
    private static final DateTimeFormatter VIP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final State s;
    private final MeRoutes me;

    UserRoutes(State s, MeRoutes me) {
        this.s = s;
        this.me = me;
    }

    void register(StandInBackend b) {
        b.route("POST", "api/sendLoginCode", false, this::sendCode);
        b.route("POST", "api/login", false, this::login);
        b.route("POST", "api/user/autoLogin", false, this::autoLogin);
        b.route("GET", "api/user/info", true, r -> userBean(r.user));
        b.route("POST", "api/user/info", true, this::editInfo);
        b.route("GET", "api/user/info/{hx}", true, r -> {
            Integer id = s.byHx.get(r.param("hx"));
            if (id == null) throw ApiError.notFound("用户不存在");
            return details(r.user, s.user(id));
        });
        b.route("GET", "api/user/home/{uid}", true, r -> details(r.user, s.user(r.paramInt("uid"))));
        b.route("POST", "api/user/updateNickname", true, r -> {
            r.user.nickname = nickname(r.need("nickname"));
            return null;
        });
        b.route("POST", "api/user/avatar", true, r -> {
            r.user.avatarUrl = s.imageUrl(r.need("avatar"));
            return Json.obj("url", r.user.avatarUrl);
        });
        b.route("GET", "api/image/uploadToken", true, r -> {
            String t = "qn." + s.hex(16);
            s.uploadTokens.put(t, r.user.id);
            return Json.obj("qnToken", t);
        });
        b.route("GET", "api/user/follow/list", true, r -> follows(r, false));
        b.route("GET", "api/user/friend/list", true, r -> follows(r, true));
        b.route("POST", "api/user/follow/{uid}", true, this::follow);
        b.route("GET", "api/user/follow/{uid}", true, this::follow);
        b.route("GET", "api/user/follows/{uid}", true, this::follow);
        b.route("POST", "api/user/unfollow/{uid}", true, r -> {
            r.user.following.remove(r.paramInt("uid"));
            return null;
        });
        b.route("GET", "api/agreement", false, r -> agreement());
        b.route("GET", "api/area", false, r -> area());
    }

    private Object sendCode(Req r) {
        String account = r.str("phone");
        String type = r.str("type", "login");
        if (account != null) {
            account = account.trim();
            if (!PHONE.matcher(account).matches()) throw ApiError.bad("请输入正确的手机号");
        } else {
            account = r.need("name");
            if (!PHONE.matcher(account).matches() && !EMAIL.matcher(account).matches()) throw ApiError.bad("请输入正确的手机号或邮箱");
            if (type.equals("forget") && !s.byPhone.containsKey(account)) throw ApiError.notFound("账号不存在");
            if (type.equals("register") && s.byPhone.containsKey(account)) throw new ApiError(ApiError.LIMIT, "该账号已注册");
        }
        String code = String.format(Locale.ROOT, "%06d", s.random.nextInt(1_000_000));
        s.codes.put(account, new State.Code(code, System.currentTimeMillis()));
        State.log("SMS code for " + account + " (" + type + "): " + code);
        return null;
    }

    /** Checks and uses up the code last sent to this account. */
    void checkCode(String account, String code) {
        State.Code c = s.codes.get(account);
        if (c == null || !c.code.equals(code.trim())) throw new ApiError(ApiError.BAD_CODE, "验证码错误");
        if (System.currentTimeMillis() - c.sentAt > CODE_TTL_MS) {
            s.codes.remove(account);
            throw new ApiError(ApiError.BAD_CODE, "验证码已过期，请重新获取");
        }
        s.codes.remove(account);
    }

    private Object login(Req r) {
        String phone = r.need("phone");
        if (!PHONE.matcher(phone).matches()) throw ApiError.bad("请输入正确的手机号");
        checkCode(phone, r.need("code"));
        return signIn(phone, r.intOrNull("ref_id"));
    }

    private Object autoLogin(Req r) {
        String token = r.need("token");
        String phone = token.startsWith(ONE_KEY_PREFIX) ? token.substring(ONE_KEY_PREFIX.length()) : "";
        if (!PHONE.matcher(phone).matches()) throw new ApiError(ApiError.BAD_CODE, "一键登录失败，请使用验证码登录");
        return signIn(phone, r.intOrNull("ref_id"));
    }

    /** LoginResult for the phone; a new phone makes a new user, recorded as invited by refId. */
    Map<String, Object> signIn(String phone, Integer refId) {
        Integer id = s.byPhone.get(phone);
        State.User u;
        if (id == null) {
            u = s.createUser(phone);
            State.User inviter = refId == null ? null : s.users.get(refId);
            if (inviter != null && !inviter.deleted) {
                u.refId = inviter.id;
                me.invited(inviter, u);
            }
            State.log("new user " + u.id + " for " + phone);
        } else {
            u = s.users.get(id);
        }
        String token = s.newSession(u);
        boolean complete = !u.nickname.isEmpty() && !u.birthday.isEmpty();
        return Json.obj("state", complete ? 1 : 0, "HXToken", u.hxToken, "JiyuToken", token);
    }

    private static String nickname(String n) {
        n = n.trim();
        if (n.isEmpty() || n.length() > 20) throw ApiError.bad("昵称长度为1-20个字");
        return n;
    }

    private Object editInfo(Req r) {
        State.User u = r.user;
        JsonObject info = r.obj("info");
        JsonObject like = r.obj("like");
        if (info.size() == 0 && like.size() == 0) throw ApiError.bad("没有要修改的资料");
        // Check everything first, so a refused field changes nothing.
        for (String k : info.keySet()) {
            JsonElement v = info.get(k);
            if (v.isJsonNull()) continue;
            switch (k) {
                case "nickname": nickname(text(v, k)); break;
                case "avatar_url": s.imageUrl(text(v, k)); break;
                case "sign": if (text(v, k).length() > 100) throw ApiError.bad("签名最多100个字"); break;
                case "birthday": birthday(text(v, k)); break;
                case "height": range(v, "height", 50, 250, "身高"); break;
                case "weight": range(v, "weight", 20, 250, "体重"); break;
                case "shape": Req.toInt(v, k); break;
                case "im": case "gender": case "other": number(v, k); break;
                default: break;
            }
        }
        for (String k : like.keySet()) {
            JsonElement v = like.get(k);
            if (v.isJsonNull()) continue;
            if (k.equals("shape")) shapes(text(v, k));
            else number(v, k);
        }
        for (String k : info.keySet()) {
            JsonElement v = info.get(k);
            if (v.isJsonNull()) continue;
            switch (k) {
                case "nickname": u.nickname = nickname(text(v, k)); break;
                case "avatar_url": u.avatarUrl = s.imageUrl(text(v, k)); break;
                case "sign": u.sign = text(v, k); break;
                case "birthday": u.birthday = text(v, k).trim(); break;
                case "height": u.height = number(v, k); break;
                case "weight": u.weight = number(v, k); break;
                case "shape": u.shape = Req.toInt(v, k); break;
                case "im": u.im = number(v, k); break;
                case "gender": u.gender = number(v, k); break;
                case "other": u.other = number(v, k); break;
                case "city": u.city = text(v, k).trim(); break;
                default: break;
            }
        }
        for (String k : like.keySet()) {
            JsonElement v = like.get(k);
            if (v.isJsonNull()) continue;
            switch (k) {
                case "shape": u.likeShape = shapes(text(v, k)); break;
                case "im": u.likeIm = number(v, k); break;
                case "age_min": u.likeAgeMin = number(v, k); break;
                case "age_max": u.likeAgeMax = number(v, k); break;
                case "height_min": u.likeHeightMin = number(v, k); break;
                case "height_max": u.likeHeightMax = number(v, k); break;
                case "weight_min": u.likeWeightMin = number(v, k); break;
                case "weight_max": u.likeWeightMax = number(v, k); break;
                default: break;
            }
        }
        return null;
    }

    private static String text(JsonElement v, String key) {
        if (!v.isJsonPrimitive()) throw ApiError.bad("参数 " + key + " 格式不正确");
        return v.getAsString();
    }

    private static void birthday(String b) {
        try {
            LocalDate d = LocalDate.parse(b.trim());
            if (d.isAfter(State.today()) || d.isBefore(LocalDate.of(1900, 1, 1))) throw ApiError.bad("生日不正确");
        } catch (java.time.format.DateTimeParseException e) {
            throw ApiError.bad("生日格式应为yyyy-MM-dd");
        }
    }

    private static int number(JsonElement v, String key) {
        Integer x = Req.toInt(v, key);
        if (x == null) throw ApiError.bad("参数 " + key + " 不能为空");
        return x;
    }

    private static void range(JsonElement v, String key, int min, int max, String name) {
        int x = number(v, key);
        if (x < min || x > max) throw ApiError.bad(name + "应在" + min + "到" + max + "之间");
    }

    /** "1,3" style list of body-type codes. */
    private static String shapes(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(",")) {
            if (p.trim().isEmpty()) continue;
            try {
                out.add(String.valueOf(Integer.parseInt(p.trim())));
            } catch (NumberFormatException e) {
                throw ApiError.bad("喜欢的类型格式不正确");
            }
        }
        return String.join(",", out);
    }

    /** UserBean as the client deserializes it (all strings non-null). */
    Map<String, Object> userBean(State.User u) {
        int age = State.age(u.birthday);
        return Json.obj(
                "id", u.id,
                "hx_user_name", u.hxUserName,
                "phone", u.phone,
                "ref_income", u.refIncome,
                "is_new_feedback_reply", me.hasNewReply(u.id),
                "age", age,
                "tags", new ArrayList<>(),
                "city", u.city,
                "like", Json.obj("age_min", u.likeAgeMin, "age_max", u.likeAgeMax, "height_min", u.likeHeightMin,
                        "height_max", u.likeHeightMax, "weight_min", u.likeWeightMin, "weight_max", u.likeWeightMax,
                        "gender", 0, "shape", u.likeShape, "im", u.likeIm, "other", 0),
                "info", Json.obj("nickname", u.nickname, "avatar_url", u.avatarUrl, "gender", u.gender, "sign", u.sign,
                        "birthday", u.birthday, "shape", u.shape == null ? "" : String.valueOf(u.shape), "city", u.city,
                        "age", age, "height", u.height, "weight", u.weight, "im", u.im, "other", u.other),
                "more_info", Json.obj("star_sign", 0, "objective", 0, "city", 0, "blood_type", 0, "income", 0,
                        "education", 0, "job", 0, "emotional", 0),
                "vip_info", Json.obj("sum_vip_days", u.sumVipDays, "is_vip", s.isVip(u),
                        "vip_time", u.vipUntil == null ? "" : u.vipUntil.format(VIP_TIME), "vip_level", State.vipLevel(u)),
                "payment", Json.obj("jiyu_coin", u.coins),
                "bg_image", "");
    }

    /** UserDetailsBean of u as the viewer sees it. */
    Map<String, Object> details(State.User viewer, State.User u) {
        return Json.obj(
                "bg_image", "",
                "city", u.city,
                "hx_user_name", u.hxUserName,
                "distance", 0,
                "id", u.id,
                "info", Json.obj("avatar_url", u.avatarUrl, "birthday", u.birthday, "height", u.height, "im", u.im,
                        "nickname", u.nickname, "city", u.city, "shape", u.shape == null ? -1 : u.shape, "sign", u.sign,
                        "weight", u.weight),
                "is_follow", viewer.following.contains(u.id),
                "last_login_time", u.lastLogin.format(State.PLAIN),
                "like", Json.obj("shape", u.likeShape),
                "age", State.age(u.birthday));
    }

    private Object follow(Req r) {
        State.User other = s.user(r.paramInt("uid"));
        if (other.id == r.user.id) throw ApiError.bad("不能关注自己");
        r.user.following.add(other.id);
        return null;
    }

    private Object follows(Req r, boolean mutualOnly) {
        List<Integer> ids = new ArrayList<>(r.user.following);
        Collections.reverse(ids);
        List<Object> items = new ArrayList<>();
        for (int id : ids) {
            State.User u = s.users.get(id);
            if (u == null || u.deleted) continue;
            if (mutualOnly && !u.following.contains(r.user.id)) continue;
            items.add(Json.obj("active_time", u.lastLogin.format(State.PLAIN), "age", State.age(u.birthday),
                    "avatar", u.avatarUrl, "city", u.city, "height", u.height, "hx_user_name", u.hxUserName,
                    "im", u.im, "nickname", u.nickname, "sign", u.sign, "uid", u.id, "weight", u.weight));
        }
        return Json.obj("list", Req.slice(items, r.page("page"), r.num("page_size", 20)), "total", items.size());
    }

    private static Object agreement() {
        return Json.obj(
                "user_agreement", "<h3>用户协议</h3><p>欢迎使用本应用。注册即表示你同意遵守本协议及相关法律法规，文明交流，不发布违法、骚扰或广告信息。</p>",
                "privacy_policy", "<h3>隐私政策</h3><p>我们仅收集提供服务所需的信息（手机号、资料、你发布的内容），不会出售你的个人信息。你可以随时在设置中注销账户。</p>",
                "member_agreement", "<h3>会员服务协议</h3><p>会员自支付成功起生效，按购买时长计算，到期后自动失效，不会自动续费。</p>",
                "invite_gonggao", "<p>邀请好友注册，好友开通会员后你可获得奖励金币，金币可提现。</p>",
                "qz_gonggao", "<p>交易公告：请勿私下交易，谨防诈骗。</p>");
    }

    private static Object area() {
        List<Object> out = new ArrayList<>();
        out.add(province("北京", 110000, "北京市", 110100));
        out.add(province("上海", 310000, "上海市", 310100));
        out.add(province("广东省", 440000, "广州市", 440100, "深圳市", 440300, "珠海市", 440400));
        out.add(province("浙江省", 330000, "杭州市", 330100, "宁波市", 330200));
        out.add(province("四川省", 510000, "成都市", 510100, "绵阳市", 510700));
        out.add(province("湖北省", 420000, "武汉市", 420100, "宜昌市", 420500));
        return out;
    }

    private static Object province(String name, int id, Object... cities) {
        List<Object> children = new ArrayList<>();
        for (int i = 0; i + 1 < cities.length; i += 2)
            children.add(Json.obj("name", cities[i], "area_id", cities[i + 1], "children", new ArrayList<>()));
        return Json.obj("name", name, "area_id", id, "children", children);
    }
}
