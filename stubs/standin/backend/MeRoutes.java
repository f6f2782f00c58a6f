// Stand-in for the app's own server (not available): the "me" tab.
//   POST api/feedback/add {content,feedback_type 1-4,images:[key]?}
//   GET  api/feedback/list ?page&page_size      {list:[{id,content,replay,is_read,...}]} newest first;
//        listing clears the user's is_new_feedback_reply flag
//   GET  api/feedback/read/{feedback_id}        marks one read, {list:[it]}
//   GET  api/feedback/qas ?page&page_size       {list:[{question,answer}]}
//   POST api/report/chat {reason,content?,target_uid,text:[..]}, api/report/home {reason,content?,type_id,target_uid}
//   GET  api/app/version ?build_version&platform  ViersionBean of the latest release (LATEST_VERSION)
//   GET  api/charge/list                        VipListBean; GET api/charge/member/list  ChargeMemnerBean
//   POST api/charge/order/create {pay_method:"alipay"|"wechat",pay_type:<months 1|3|12>}
//        OrderCreateBean; the order stays unpaid (StandInBackend.markOrderPaid pays it: VIP days are
//        added and the inviter earns 10% of the price in coins)
//   GET  api/invite/ranking, api/invite/user/rank, api/invite/record ?page&page_size
//   GET  api/payment/account/list; POST api/payment/account/add {payment_type:"alipay"|"bank",payment_account,real_name};
//   POST api/payment/account/del {uuid} (answers the remaining list)
//   GET  api/payment/setting {min,rate}; POST api/payment/withdrawal {rmb,account_uuid}
//        (rmb >= min, once a day, costs rmb*rate coins); GET api/payment/withdrawal/list
//   GET  api/huawei                             the withdrawal rules text
//   POST api/user/noauth/logout                 deletes the account (sessions, phone, bottles)
// Teenager mode is kept on the device only; there is no endpoint for it.
package standin.backend;

import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class MeRoutes {
    static final String LATEST_VERSION = "1.0.0";
    static final int MIN_WITHDRAW = 5;
    /** Coins per yuan. */
    static final int RATE = 10;
    /** Plans: months, price, original price (yuan). */
    private static final int[][] PLANS = {{1, 30, 45}, {3, 78, 135}, {12, 258, 540}};

    private final State s;
    private final BottleRoutes bottles;
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<Invite> invites = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private int nextId = 1;

    private static final class Feedback {
        int id;
        int userId;
        int type;
        String content;
        List<String> images;
        String time;
        String reply = "";
        boolean replySeen;
        boolean read;
    }

    private static final class Invite {
        int id;
        int inviter;
        int invitee;
        String time;
        int rmb;
        int coins;
    }

    private static final class Order {
        String no;
        String orderStr;
        int userId;
        int months;
        int price;
        String method;
        boolean paid;
    }

    private static final class Account {
        String uuid;
        int userId;
        String type;
        String account;
        String realName;
    }

    private static final class Withdrawal {
        int id;
        int userId;
        String account;
        int rmb;
        String status;
        String time;
    }

    MeRoutes(State s, BottleRoutes bottles) {
        this.s = s;
        this.bottles = bottles;
    }

    void register(StandInBackend b) {
        b.route("POST", "api/feedback/add", true, this::feedbackAdd);
        b.route("GET", "api/feedback/list", true, this::feedbackList);
        b.route("GET", "api/feedback/read/{id}", true, r -> {
            Feedback f = feedback(r.user, r.paramInt("id"));
            f.read = true;
            f.replySeen = f.replySeen || !f.reply.isEmpty();
            return Json.obj("list", List.of(feedbackItem(f)));
        });
        b.route("GET", "api/feedback/qas", true, r -> Json.obj("list", Req.slice(qas(), r.page("page"), r.num("page_size", 4))));
        b.route("POST", "api/report/chat", true, r -> report(r, "chat", s.user(r.needInt("target_uid")).id));
        b.route("POST", "api/report/home", true, r -> report(r, "home", s.user(r.needInt("target_uid")).id));
        b.route("GET", "api/app/version", false, this::version);
        b.route("GET", "api/charge/list", true, r -> vipList());
        b.route("GET", "api/charge/member/list", true, r -> memberList());
        b.route("POST", "api/charge/order/create", true, this::orderCreate);
        b.route("GET", "api/invite/ranking", true, r -> ranking());
        b.route("GET", "api/invite/user/rank", true, r -> rankOf(r.user));
        b.route("GET", "api/invite/record", true, this::inviteRecord);
        b.route("GET", "api/payment/account/list", true, r -> accountList(r.user));
        b.route("POST", "api/payment/account/add", true, this::accountAdd);
        b.route("POST", "api/payment/account/del", true, r -> {
            Account a = accounts.get(r.need("uuid"));
            if (a == null || a.userId != r.user.id) throw ApiError.notFound("提现账户不存在");
            accounts.remove(a.uuid);
            return accountList(r.user);
        });
        b.route("GET", "api/payment/setting", true, r -> Json.obj("min", MIN_WITHDRAW, "rate", RATE));
        b.route("POST", "api/payment/withdrawal", true, this::withdraw);
        b.route("GET", "api/payment/withdrawal/list", true, r -> {
            List<Object> out = new ArrayList<>();
            for (int i = withdrawals.size() - 1; i >= 0; i--) {
                Withdrawal w = withdrawals.get(i);
                if (w.userId == r.user.id)
                    out.add(Json.obj("account", w.account, "id", w.id, "rmb", w.rmb, "status", w.status, "time", w.time));
            }
            return out;
        });
        b.route("GET", "api/huawei", true, r -> "金币可按" + RATE + "金币=1元提现，最低提现" + MIN_WITHDRAW
                + "元，每日可提1次，提现申请在1-3个工作日内审核到账。");
        b.route("POST", "api/user/noauth/logout", true, r -> {
            State.User u = r.user;
            u.deleted = true;
            s.dropSessions(u.id);
            s.byPhone.remove(u.phone);
            s.byHx.remove(u.hxUserName);
            bottles.removeUser(u.id);
            accounts.values().removeIf(a -> a.userId == u.id);
            State.log("account " + u.id + " deleted");
            return null;
        });
    }

    // ---- feedback

    private Object feedbackAdd(Req r) {
        String content = r.need("content");
        if (content.length() > 500) throw ApiError.bad("反馈内容最多500字");
        int type = r.needInt("feedback_type");
        if (type < 1 || type > 4) throw ApiError.bad("反馈类型不正确");
        List<String> images = new ArrayList<>();
        for (String k : r.strList("images")) images.add(s.imageUrl(k));
        Feedback f = new Feedback();
        f.id = nextId++;
        f.userId = r.user.id;
        f.type = type;
        f.content = content;
        f.images = images;
        f.time = State.now();
        feedbacks.add(f);
        return Json.obj("id", f.id);
    }

    private Object feedbackList(Req r) {
        List<Object> out = new ArrayList<>();
        for (int i = feedbacks.size() - 1; i >= 0; i--) {
            Feedback f = feedbacks.get(i);
            if (f.userId != r.user.id) continue;
            out.add(feedbackItem(f));
            if (!f.reply.isEmpty()) f.replySeen = true;
        }
        return Json.obj("list", Req.slice(out, r.page("page"), r.num("page_size", 4)));
    }

    private Feedback feedback(State.User u, int id) {
        for (Feedback f : feedbacks) if (f.id == id && f.userId == u.id) return f;
        throw ApiError.notFound("反馈不存在");
    }

    private static Object feedbackItem(Feedback f) {
        return Json.obj("id", f.id, "content", f.content, "replay", f.reply, "is_read", f.read,
                "feedback_type", f.type, "images", f.images, "create_time", f.time);
    }

    boolean hasNewReply(int userId) {
        for (Feedback f : feedbacks) if (f.userId == userId && !f.reply.isEmpty() && !f.replySeen) return true;
        return false;
    }

    /** Answers the user's oldest unanswered feedback. */
    boolean reply(int userId, String text) {
        for (Feedback f : feedbacks) {
            if (f.userId == userId && f.reply.isEmpty()) {
                f.reply = text;
                return true;
            }
        }
        return false;
    }

    private static List<Object> qas() {
        List<Object> out = new ArrayList<>();
        String[][] q = {
                {"怎么扔瓶子？", "在首页点击“扔”，写下想说的话，可以选择匿名后发送。"},
                {"每天能捞几个瓶子？", "普通用户每天可扔" + BottleRoutes.FREE_PUSH + "个、捞" + BottleRoutes.FREE_SALVAGE
                        + "个，会员每天可扔" + BottleRoutes.VIP_PUSH + "个、捞" + BottleRoutes.VIP_SALVAGE + "个。"},
                {"匿名后对方能看到我吗？", "匿名时对方只能看到随机昵称，你可以在聊天中主动公开身份。"},
                {"会员如何开通？", "在“我的”页面进入会员中心，选择套餐并完成支付即可。"},
                {"金币怎么提现？", "在“我的钱包”添加提现账户后即可申请，最低" + MIN_WITHDRAW + "元，每日1次。"},
                {"如何注销账户？", "在设置-账号与安全中可注销账户，注销后数据无法恢复。"}};
        for (String[] x : q) out.add(Json.obj("question", x[0], "answer", x[1]));
        return out;
    }

    // ---- reports and version

    private Object report(Req r, String type, int targetId) {
        String reason = r.need("reason");
        if (reason.equals("null")) throw ApiError.bad("请选择举报原因");
        if (targetId == r.user.id) throw ApiError.bad("不能举报自己");
        s.reports.add(Json.obj("type", type, "reporter", r.user.id, "target", targetId, "reason", reason,
                "content", r.str("content", ""), "text", r.strList("text"), "time", State.now()));
        return null;
    }

    private Object version(Req r) {
        String platform = r.str("platform", "");
        return Json.obj("CreatedAt", "2024-01-01T00:00:00+08:00", "DeletedAt", "", "ID", 1,
                "UpdatedAt", "2024-01-01T00:00:00+08:00", "build_version", LATEST_VERSION,
                "content", "修复已知问题，提升稳定性。", "platform", platform.isEmpty() ? "android" : platform,
                "status", true, "url", s.baseUrl + "file/app-release.apk", "version", LATEST_VERSION);
    }

    // ---- VIP

    private static Object vipList() {
        List<Object> plans = new ArrayList<>();
        for (int[] p : PLANS) plans.add(Json.obj("price", String.valueOf(p[1]), "origin_price", String.valueOf(p[2]), "month", String.valueOf(p[0])));
        return Json.obj("list", plans,
                "payment", List.of(Json.obj("enable", true, "type", "alipay"), Json.obj("enable", true, "type", "wechat")),
                "charge_desc", List.of("每日可扔" + BottleRoutes.VIP_PUSH + "个瓶子", "每日可捞" + BottleRoutes.VIP_SALVAGE + "个瓶子",
                        "解锁全部筛选条件", "专属会员标识"));
    }

    private Object memberList() {
        List<Object> list = new ArrayList<>();
        for (Object[] l : State.VIP_LEVELS) list.add(Json.obj("icon", s.artUrl("vip-", l[0]), "max_days", l[3], "min_days", l[2], "name", l[1]));
        return Json.obj("list", list, "level_rules", "累计开通会员天数越多，等级越高：1-30天青铜，31-90天白银，91-365天黄金，366天以上钻石。");
    }

    private Object orderCreate(Req r) {
        String method = r.need("pay_method");
        if (!method.equals("alipay") && !method.equals("wechat")) throw ApiError.bad("不支持的支付方式");
        int months = r.num("pay_type", 1);
        int[] plan = null;
        for (int[] p : PLANS) if (p[0] == months) plan = p;
        if (plan == null) throw ApiError.bad("套餐不存在");
        Order o = new Order();
        o.no = "VIP" + System.currentTimeMillis() + String.format(Locale.ROOT, "%04d", nextId++ % 10000);
        o.userId = r.user.id;
        o.months = months;
        o.price = plan[1];
        o.method = method;
        o.orderStr = method.equals("wechat") ? "wx" + o.no
                : "out_trade_no=" + o.no + "&total_amount=" + o.price + ".00&subject=VIP" + months;
        orders.put(o.no, o);
        long ts = s.random.nextInt(1000) + System.currentTimeMillis() / 1000;
        return Json.obj("order_str", o.orderStr, "appid", "wx_app_id_placeholder", "partner_id", "1900000000",
                "nonce_str", s.hex(8), "timestamp", String.valueOf(ts), "sign", s.hex(16));
    }

    /** Pays an order by its number or its order_str. */
    boolean markPaid(String ref) {
        for (Order o : orders.values()) {
            if (!o.no.equals(ref) && !o.orderStr.equals(ref)) continue;
            if (o.paid) return false;
            o.paid = true;
            State.User u = s.users.get(o.userId);
            s.addVipDays(u, o.months * 30);
            State.User inviter = u.refId == null ? null : s.users.get(u.refId);
            if (inviter != null && !inviter.deleted) {
                int coins = o.price * RATE / 10;
                inviter.refIncome += coins;
                inviter.coins += coins;
                for (Invite i : invites) {
                    if (i.invitee == u.id) {
                        i.rmb += o.price;
                        i.coins += coins;
                    }
                }
            }
            State.log("order " + o.no + " paid: user " + u.id + " VIP +" + o.months * 30 + " days");
            return true;
        }
        return false;
    }

    String lastOrder(int userId) {
        String last = null;
        for (Order o : orders.values()) if (o.userId == userId) last = o.no;
        return last;
    }

    // ---- invites

    void invited(State.User inviter, State.User invitee) {
        Invite i = new Invite();
        i.id = nextId++;
        i.inviter = inviter.id;
        i.invitee = invitee.id;
        i.time = State.now();
        invites.add(i);
    }

    private List<State.User> ranked() {
        List<State.User> out = new ArrayList<>();
        for (State.User u : s.users.values()) if (!u.deleted && inviteCount(u.id) > 0) out.add(u);
        out.sort((a, b) -> {
            int c = Integer.compare(inviteCount(b.id), inviteCount(a.id));
            return c != 0 ? c : Integer.compare(b.refIncome, a.refIncome);
        });
        return out;
    }

    private int inviteCount(int userId) {
        int n = 0;
        for (Invite i : invites) if (i.inviter == userId) n++;
        return n;
    }

    private Object rankBean(State.User u, int rank) {
        int n = inviteCount(u.id);
        return Json.obj("avatar", u.avatarUrl, "coins", u.coins, "invite_num", n,
                "join_time", u.createdAt.toEpochSecond(ZoneOffset.ofHours(8)), "nickname", u.nickname, "rank", rank,
                "score", (double) n, "user_id", u.id, "ref_income", (float) u.refIncome);
    }

    private Object ranking() {
        List<Object> out = new ArrayList<>();
        List<State.User> r = ranked();
        for (int i = 0; i < r.size() && i < 50; i++) out.add(rankBean(r.get(i), i + 1));
        return out;
    }

    private Object rankOf(State.User me) {
        int rank = ranked().indexOf(me) + 1;
        return rankBean(me, rank);
    }

    private Object inviteRecord(Req r) {
        List<Object> out = new ArrayList<>();
        List<Invite> mine = new ArrayList<>();
        for (Invite i : invites) if (i.inviter == r.user.id) mine.add(i);
        Collections.reverse(mine);
        for (Invite i : mine) {
            State.User u = s.users.get(i.invitee);
            out.add(Json.obj("id", i.id, "invite_coins", i.coins, "invite_type", i.rmb > 0 ? 2 : 1,
                    "invite_user_avatar", u.avatarUrl, "invite_user_id", u.id,
                    "invite_user_nickname", u.nickname.isEmpty() ? State.masked(u.phone) : u.nickname,
                    "user_id", i.inviter, "rmb", i.rmb, "invite_time", i.time));
        }
        return Req.slice(out, r.page("page"), r.num("page_size", 20));
    }

    // ---- wallet

    private List<Object> accountList(State.User u) {
        List<Object> out = new ArrayList<>();
        for (Account a : accounts.values())
            if (a.userId == u.id)
                out.add(Json.obj("payment_account", a.account, "payment_type", a.type, "real_name", a.realName, "uuid", a.uuid));
        return out;
    }

    private Object accountAdd(Req r) {
        String type = r.need("payment_type");
        if (!type.equals("alipay") && !type.equals("bank")) throw ApiError.bad("不支持的账户类型");
        String account = r.need("payment_account");
        String name = r.need("real_name");
        int n = 0;
        for (Account a : accounts.values()) {
            if (a.userId != r.user.id) continue;
            n++;
            if (a.type.equals(type) && a.account.equals(account)) throw new ApiError(ApiError.LIMIT, "该账户已添加");
        }
        if (n >= 5) throw new ApiError(ApiError.LIMIT, "最多添加5个提现账户");
        Account a = new Account();
        a.uuid = UUID.randomUUID().toString();
        a.userId = r.user.id;
        a.type = type;
        a.account = account;
        a.realName = name;
        accounts.put(a.uuid, a);
        return Json.obj("uuid", a.uuid);
    }

    private Object withdraw(Req r) {
        State.User u = r.user;
        int rmb = r.needInt("rmb");
        Account a = accounts.get(r.need("account_uuid"));
        if (a == null || a.userId != u.id) throw ApiError.notFound("请添加提现账户");
        if (rmb < MIN_WITHDRAW) throw ApiError.bad("最低提现金额" + MIN_WITHDRAW + "元");
        String today = State.today().toString();
        for (Withdrawal w : withdrawals)
            if (w.userId == u.id && w.time.startsWith(today)) throw new ApiError(ApiError.LIMIT, "每日只能提现1次");
        if ((long) rmb * RATE > u.coins) throw new ApiError(ApiError.NO_MONEY, "可提现金额不足");
        u.coins -= rmb * RATE;
        Withdrawal w = new Withdrawal();
        w.id = nextId++;
        w.userId = u.id;
        w.account = a.account;
        w.rmb = rmb;
        w.status = "审核中";
        w.time = State.now();
        withdrawals.add(w);
        return Json.obj("id", w.id);
    }
}
