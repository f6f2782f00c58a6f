// Stand-in for the app's own server (not available): the ball game and its wallet (index/...).
// Amounts are BMT in the user's game wallet (StandInBackend.setGameMoney gives test money).
//   Ball types: levels 1-5 (id = level), each with price, daily yield percent, step task, stock
//   and a per-user buying cap; every ball is permanent (day "0").
//   GET  index/basketball/index ?page&pagesize&type(0 official|1 user listings)&level_id   MallSaleInfo
//   GET  index/basketball/buy           RateInfo {rate, __token__}: a one-time token for the next buy
//   POST index/basketball/buy {id,num,__token__,pay_password}   official buy: price*num*rate
//   POST index/basketball/buy_sell {id,num}                      buys a user listing (seller gets price - 5%)
//   GET  index/basketball/log ?page&pagesize&type(0 buy|1 sale)  [MallRecordInfo]
//   GET  index/member/basketball ?page&pagesize&status(1 owned|2 on sale|-1 destroyed|0 expired)&level_id  PackInfo
//   GET  index/basketball/sell?id       PackBallSellInfo {num:"1",min_price (half the official price),fee:"5%"}
//   POST index/basketball/sell {id,price,num}; POST index/basketball/sell_cancel {id}
//   GET  index/basketball/guess_info    GuessInfo: one row per level for the current round
//        (a round opens at 21:00 Asia/Shanghai; a guess after 21:00 is for the next day)
//   GET  index/basketball/guess_info?id=<ball id>   SyntheticGuessInfo {amount,count} of my current-round stake
//   POST index/basketball/add_guess_num {level,nums:"d1,d2"}  once per level and round, 1-9 distinct digits,
//        costs digits*price. At the open time one digit 0-9 is drawn (StandInBackend.drawGuess draws now);
//        a guess holding it wins one synthesis right (combo_num) at that level, the stake is burned.
//   GET  /index/basketball/guess_notify  the oldest unshown result (status 1 win, 2 lose), shown once;
//        afterwards {status:0}
//   GET  /index/basketball/guess_log, index/basketball/guess_all_log, index/basketball/combo_log ?page&pagesize
//   GET  index/basketball/combo?id       SyntheticInfo {num:"3",name,fee}: three owned balls of level >= L-1
//   POST index/basketball/combo {id,ids:"a,b,c"}  uses a right, destroys the three, charges fee, gives one ball of L
//   GET  index/basketball/combo_list     [SyntheticBallInfo]
//   GET  index/basketball/task           PlayCountInfo {time: seconds left today, task_count: steps to reach
//        (sum over owned balls), num: steps sent today}; code "2" while the gas fee is unpaid
//   POST index/basketball/task {num}     today's step total; reaching task_count pays the daily yield once
//   GET  index/basketball/task_log ?page&pagesize;  GET index/basketball/gas {price,period}; POST index/basketball/gas
//   GET  index/index/index, index/index/service, index/article/index ?page&pagesize, index/article/detail?id
//   GET  article/{id}                    the notice page (HTML) that ArticleInfo.link points to
//   GET  index/index/version ?version    Version {version (code), download, content}: the release published by
//        StandInBackend.publishVersion, else the client's own code (no update); GET download/{name} is its APK
//   GET  index/member/index; POST index/member/edit {nick_name}; GET index/money/log ?page&pagesize&type&money_type
//        (each row: status "+" or "-", number without sign, money_type "BMT", the unit shown)
//   GET|POST index/passport/register (privacy text | {account,password,code,udid,invite_code} -> LoginResult);
//   POST index/passport/forget {type:0 login|1 pay,name,password,code}; GET index/passport/logout
//   GET  index/money/recharge           RechargeInfo {address (the user's deposit address), qrcode, memo};
//        GET qrcode?text= is the picture that qrcode points to
//   GET|POST index/money/transfer       TransferInfo {least,money,memo} | {password (pay),account,price}
//   GET|POST index/money/withdraw       WithDrawInfo {fee,least,mesh,money,memo} | {password,address (0x + 40 hex),price}
//   Team rewards: a member's ball purchase gives the members above it main value, a member's sport income sport
//   value, 10% one invitation up and 5% two up, to be claimed:
//   GET  index/money/claimed_log ?page&pagesize   [ClaimedInfo] not yet claimed
//   GET|POST index/money/extract ?type|{type}  (0 main value, 1 sport value) ExtraInfo {fee 5%,money,receipt} |
//        moves money - fee to the balance, logged with type "10" and money_type 1 (main) or 2 (sport)
//   GET  index/member/team ?page&pagesize&percent (10 direct invitees, 5 theirs; empty = 10)  TeamInfo
//   GET  index/member/poster            InvitePosterInfo {qrcode,url,invite_code}
//   Money log types: 2 withdrawal, 3 buy, 4 sale, 5 guess, 6 combo fee, 7 sport income, 8 gas, 9 transfer, 10 claim.
package standin.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class GameRoutes {
    static final LocalTime OPEN_TIME = LocalTime.of(21, 0);
    static final double GAS_PRICE = 10;
    static final int GAS_DAYS = 30;
    static final double SALE_FEE = 0.05;
    static final double COMBO_FEE = 10;

    private final State s;
    private final UserRoutes users;
    private final Map<Integer, BallType> types = new LinkedHashMap<>();
    private final Map<Integer, Entry> entries = new LinkedHashMap<>();
    private final Map<Integer, Wallet> wallets = new HashMap<>();
    private final List<Guess> guesses = new ArrayList<>();
    /** "level/day" -> drawn digit. */
    private final Map<String, Draw> draws = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Map<String, Object>> mallLog = new ArrayList<>();
    private final List<Map<String, Object>> comboLog = new ArrayList<>();
    private final List<Map<String, Object>> taskLog = new ArrayList<>();
    private final List<Map<String, Object>> moneyLog = new ArrayList<>();
    private final Map<LocalDate, Double> burned = new HashMap<>();
    private int nextId = 1;
    private int nextSerial = 1;
    /** {version code, notes} of the published release, or null. */
    private String[] release;

    static final class BallType {
        int id;
        int level;
        double price;
        String percent;
        int taskCount;
        int stock;
        int selled;
        int grouped;
        int maxCount;
        double guessPrice;
    }

    static final class Entry {
        int id;
        int owner;
        BallType type;
        String no;
        int status;
        double price;
    }

    static final class Wallet {
        double money;
        String payPassword;
        LocalDate gasUntil;
        LocalDate stepsDay;
        int steps;
        boolean rewarded;
        int destroyed;
        final Map<Integer, Integer> combos = new HashMap<>();
        final Set<String> buyTokens = new LinkedHashSet<>();
    }

    private static final class Guess {
        int id;
        int user;
        int level;
        String nums;
        double pay;
        String addTime;
        LocalDate day;
        int status;
    }

    private static final class Draw {
        int level;
        LocalDate day;
        int result;
        String no;
        LocalDateTime openTime;
    }

    private static final class Notice {
        int id;
        Guess guess;
        Draw draw;
        boolean notified;
    }

    GameRoutes(State s, UserRoutes users) {
        this.s = s;
        this.users = users;
        double[] price = {100, 300, 800, 2000, 5000};
        String[] percent = {"1.0", "1.2", "1.5", "1.8", "2.0"};
        int[] task = {3000, 5000, 8000, 12000, 20000};
        int[] stock = {1000, 500, 200, 100, 50};
        int[] cap = {10, 5, 3, 2, 1};
        double[] guess = {1, 2, 5, 10, 20};
        for (int i = 0; i < 5; i++) {
            BallType t = new BallType();
            t.id = i + 1;
            t.level = i + 1;
            t.price = price[i];
            t.percent = percent[i];
            t.taskCount = task[i];
            t.stock = stock[i];
            t.maxCount = cap[i];
            t.guessPrice = guess[i];
            types.put(t.id, t);
        }
    }

    void register(StandInBackend b) {
        b.route("GET", "index/basketball/index", true, this::mall);
        b.route("GET", "index/basketball/buy", true, r -> {
            Wallet w = wallet(r.user.id);
            String t = s.hex(12);
            w.buyTokens.add(t);
            if (w.buyTokens.size() > 20) w.buyTokens.remove(w.buyTokens.iterator().next());
            return Json.obj("rate", 1.0, "__token__", t);
        });
        b.route("POST", "index/basketball/buy", true, this::buy);
        b.route("POST", "index/basketball/buy_sell", true, this::buyListing);
        b.route("GET", "index/basketball/log", true, r -> mine(mallLog, r, "type", r.str("type", "0")));
        b.route("GET", "index/member/basketball", true, this::pack);
        b.route("GET", "index/basketball/sell", true, r -> {
            Entry e = own(r.user, r.needInt("id"), 1);
            return Json.obj("num", "1", "min_price", (float) (e.type.price / 2), "fee", (int) (SALE_FEE * 100) + "%");
        });
        b.route("POST", "index/basketball/sell", true, this::sell);
        b.route("POST", "index/basketball/sell_cancel", true, r -> {
            Entry e = own(r.user, r.needInt("id"), 2);
            e.status = 1;
            e.price = e.type.price;
            return null;
        });
        b.route("GET", "index/basketball/guess_info", true, r -> r.has("id") ? stake(r) : guessInfo(r.user));
        b.route("POST", "index/basketball/add_guess_num", true, this::addGuess);
        b.route("GET", "index/basketball/guess_notify", true, this::notice);
        b.route("GET", "index/basketball/guess_log", true, this::guessLog);
        b.route("GET", "index/basketball/guess_all_log", true, this::drawLog);
        b.route("GET", "index/basketball/combo", true, r -> {
            BallType t = type(r.need("id"));
            return Json.obj("num", "3", "name", "Lv" + need(t), "fee", money(COMBO_FEE));
        });
        b.route("POST", "index/basketball/combo", true, this::combo);
        b.route("GET", "index/basketball/combo_log", true, r -> mine(comboLog, r, null, null));
        b.route("GET", "index/basketball/combo_list", true, r -> {
            List<Object> out = new ArrayList<>();
            for (BallType t : types.values())
                out.add(Json.obj("day", "0", "id", String.valueOf(t.id), "name", String.valueOf(t.level), "no", String.valueOf(t.level),
                        "percent", t.percent, "pic", s.artUrl("ball-", t.level), "price", money(t.price), "task_count", String.valueOf(t.taskCount),
                        "remain", String.valueOf(t.stock), "grouped", String.valueOf(t.grouped)));
            return out;
        });
        b.route("GET", "index/basketball/task", true, this::task);
        b.route("POST", "index/basketball/task", true, this::taskSubmit);
        b.route("GET", "index/basketball/task_log", true, r -> mine(taskLog, r, null, null));
        b.route("GET", "index/basketball/gas", true, r -> Json.obj("period", String.valueOf(GAS_DAYS), "price", money(GAS_PRICE)));
        b.route("POST", "index/basketball/gas", true, this::gas);
        b.route("GET", "index/index/index", true, this::home);
        b.route("GET", "index/index/service", true, r -> Json.obj("service_email", "support@example.com",
                "service_telegram", "@ballen_support", "service_telegram_qrcode", "", "service_twitter", "@ballen_support",
                "service_twitter_qrcode", ""));
        b.route("GET", "index/article/index", true, r -> Req.slice(articles(), r.page("page"), r.num("pagesize", 20)));
        b.route("GET", "index/article/detail", true, r -> {
            int id = r.needInt("id");
            if (id < 1 || id > ARTICLES.length) throw ApiError.notFound("文章不存在");
            return articles().get(ARTICLES.length - id);
        });
        b.route("GET", "article/{id}", false, r -> {
            int id = r.paramInt("id");
            if (id < 1 || id > ARTICLES.length) return new StandInBackend.Raw(404, "text/plain", new byte[0]);
            String html = "<html><body><h3>" + ARTICLES[id - 1][0] + "</h3><p>" + ARTICLES[id - 1][1] + "</p></body></html>";
            return new StandInBackend.Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        b.route("GET", "index/index/version", false, r -> release == null
                ? Json.obj("version", r.str("version", "0"), "download", "", "content", "")
                : Json.obj("version", release[0], "download", s.baseUrl + "download/" + apk(), "content", release[1]));
        // The body served here is only the text "APK " followed by the version code. It is not an
        // installable Android package, which is a ZIP archive, even though the response carries
        // the APK media type.
        b.route("GET", "download/{name}", false, r -> release != null && r.param("name").equals(apk())
                ? new StandInBackend.Raw(200, "application/vnd.android.package-archive", ("APK " + release[0]).getBytes(StandardCharsets.UTF_8))
                : new StandInBackend.Raw(404, "text/plain", new byte[0]));
        b.route("GET", "index/member/index", true, r -> memberIndex(r.user));
        b.route("POST", "index/member/edit", true, r -> {
            String name = r.need("nick_name");
            if (name.length() > 20) throw ApiError.bad("昵称长度为1-20个字");
            r.user.nickname = name;
            return Json.obj("id", String.valueOf(r.user.id), "token", r.token, "email", r.user.phone, "parent_id",
                    r.user.refId == null ? "0" : String.valueOf(r.user.refId), "parent_tree", "", "invite_code",
                    inviteCode(r.user), "money", money(wallet(r.user.id).money), "avatar", r.user.avatarUrl, "state", 1,
                    "logins", "1", "money2", "0.00", "HXToken", r.user.hxToken, "JiyuToken", r.token, "phone", r.user.phone);
        });
        b.route("GET", "index/money/log", true, this::moneyLogList);
        b.route("GET", "index/passport/register", false, r -> "<h3>隐私协议</h3><p>我们仅收集提供服务所需的信息，不会出售你的个人信息。</p>");
        b.route("POST", "index/passport/register", false, this::register);
        b.route("POST", "index/passport/forget", false, this::forget);
        b.route("GET", "index/passport/logout", true, r -> {
            s.sessions.remove(r.token);
            return null;
        });
        registerWallet(b);
    }

    void publish(int code, String notes) {
        release = notes == null ? null : new String[]{String.valueOf(code), notes};
    }

    private String apk() {
        return "ballen-" + release[0] + ".apk";
    }

    Wallet wallet(int userId) {
        return wallets.computeIfAbsent(userId, k -> new Wallet());
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private BallType type(String id) {
        BallType t = null;
        try {
            t = types.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
            // not a number: unknown ball
        }
        if (t == null) throw ApiError.notFound("篮球不存在");
        return t;
    }

    /** Lowest level a synthesis into t accepts. */
    private static int need(BallType t) {
        return Math.max(1, t.level - 1);
    }

    private Entry own(State.User u, int id, int status) {
        Entry e = entries.get(id);
        if (e == null || e.owner != u.id) throw ApiError.notFound("篮球不存在");
        if (e.status != status) throw ApiError.bad(status == 2 ? "该篮球未在出售" : "该篮球当前不可操作");
        return e;
    }

    private void pay(State.User u, double amount, String type, String remark) {
        Wallet w = wallet(u.id);
        if (amount > w.money + 1e-9) throw new ApiError(ApiError.NO_MONEY, "余额不足");
        w.money -= amount;
        log(u.id, -amount, type, remark);
    }

    private void earn(int userId, double amount, String type, String remark) {
        wallet(userId).money += amount;
        log(userId, amount, type, remark);
    }

    private void log(int userId, double amount, String type, String remark) {
        moneyLog.add(Json.obj("user", userId, "add_time", State.now(), "id", String.valueOf(nextId++), "money_type", "1",
                "number", (amount >= 0 ? "+" : "") + money(amount), "remark", remark, "status", "1", "type", type));
        teamReward(userId, amount, type);
    }

    private void burn(double amount) {
        burned.merge(State.today(), amount, Double::sum);
    }

    private Entry newEntry(int owner, BallType t) {
        Entry e = new Entry();
        e.id = nextId++;
        e.owner = owner;
        e.type = t;
        e.no = String.format(Locale.ROOT, "%06d", nextSerial++);
        e.status = 1;
        e.price = t.price;
        entries.put(e.id, e);
        return e;
    }

    /** Records of this user (list entries carry "user"), optionally of one "type", newest first, paged. */
    private Object mine(List<Map<String, Object>> all, Req r, String key, String value) {
        List<Object> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> m = all.get(i);
            if (!m.get("user").equals(r.user.id)) continue;
            if (key != null && !value.equals(m.get(key))) continue;
            Map<String, Object> copy = new LinkedHashMap<>(m);
            copy.remove("user");
            out.add(copy);
        }
        return Req.slice(out, r.page("page"), r.num("pagesize", 20));
    }

    private List<Object> levels() {
        List<Object> out = new ArrayList<>();
        out.add(Json.obj("id", "", "name", "全部"));
        for (BallType t : types.values()) out.add(Json.obj("id", String.valueOf(t.id), "name", "Lv" + t.level));
        return out;
    }

    private static boolean levelFits(Req r, BallType t) {
        String level = r.str("level_id", "").trim();
        return level.isEmpty() || level.equals(String.valueOf(t.id));
    }

    // ---- mall

    private Object mall(Req r) {
        List<Object> rows = new ArrayList<>();
        if (r.str("type", "0").equals("1")) {
            for (Entry e : entries.values()) {
                if (e.status != 2 || e.owner == r.user.id || s.users.get(e.owner).deleted || !levelFits(r, e.type)) continue;
                rows.add(Json.obj("day", "0", "id", String.valueOf(e.id), "name", String.valueOf(e.type.level), "no", e.no,
                        "percent", e.type.percent, "pic", s.artUrl("ball-", e.type.level), "price", money(e.price), "task_count", String.valueOf(e.type.taskCount),
                        "remain", 1, "selled", 0));
            }
        } else {
            for (BallType t : types.values()) {
                if (!levelFits(r, t)) continue;
                rows.add(Json.obj("day", "0", "id", String.valueOf(t.id), "name", String.valueOf(t.level), "no", String.valueOf(t.level),
                        "percent", t.percent, "pic", s.artUrl("ball-", t.level), "price", money(t.price), "task_count", String.valueOf(t.taskCount),
                        "remain", t.stock, "selled", t.selled));
            }
        }
        return Json.obj("level", levels(), "list", Req.slice(rows, r.page("page"), r.num("pagesize", 20)));
    }

    private void checkPayPassword(State.User u, String password) {
        Wallet w = wallet(u.id);
        if (w.payPassword == null) throw new ApiError(ApiError.FORBIDDEN, "请先设置支付密码");
        if (!w.payPassword.equals(password)) throw new ApiError(ApiError.BAD_CODE, "支付密码错误");
    }

    private Object buy(Req r) {
        State.User u = r.user;
        Wallet w = wallet(u.id);
        BallType t = type(r.need("id"));
        int num = r.needInt("num");
        if (!w.buyTokens.remove(r.need("__token__"))) throw ApiError.bad("页面已过期，请重新购买");
        checkPayPassword(u, r.need("pay_password"));
        if (num < 1) throw ApiError.bad("购买数量至少为1");
        if (num > t.stock) throw new ApiError(ApiError.LIMIT, "库存不足");
        int owned = 0;
        for (Entry e : entries.values()) if (e.owner == u.id && e.type == t && e.status > 0) owned++;
        if (owned + num > t.maxCount) throw new ApiError(ApiError.LIMIT, "每人最多持有" + t.maxCount + "个Lv" + t.level + "篮球");
        double total = t.price * num;
        pay(u, total, "3", "购买Lv" + t.level + "篮球x" + num);
        t.stock -= num;
        t.selled += num;
        String first = null;
        for (int i = 0; i < num; i++) {
            Entry e = newEntry(u.id, t);
            if (first == null) first = e.no;
        }
        mallLog.add(Json.obj("user", u.id, "type", "0", "add_time", State.now(), "name", String.valueOf(t.level), "no", first,
                "num", String.valueOf(num), "pic", s.artUrl("ball-", t.level), "total", money(total), "price", money(t.price)));
        return null;
    }

    private Object buyListing(Req r) {
        State.User u = r.user;
        Entry e = entries.get(r.needInt("id"));
        if (e == null || e.status != 2 || s.users.get(e.owner).deleted) throw ApiError.notFound("该篮球已售出或已下架");
        if (e.owner == u.id) throw ApiError.bad("不能购买自己出售的篮球");
        pay(u, e.price, "3", "购买篮球#" + e.no);
        double got = e.price * (1 - SALE_FEE);
        earn(e.owner, got, "4", "出售篮球#" + e.no);
        burn(e.price - got);
        mallLog.add(Json.obj("user", e.owner, "type", "1", "add_time", State.now(), "name", String.valueOf(e.type.level), "no", e.no,
                "num", "1", "pic", s.artUrl("ball-", e.type.level), "total", money(got), "price", money(e.price)));
        mallLog.add(Json.obj("user", u.id, "type", "0", "add_time", State.now(), "name", String.valueOf(e.type.level), "no", e.no,
                "num", "1", "pic", s.artUrl("ball-", e.type.level), "total", money(e.price), "price", money(e.price)));
        e.owner = u.id;
        e.status = 1;
        return null;
    }

    // ---- pack

    private Object pack(Req r) {
        State.User u = r.user;
        String status = r.str("status", "1");
        List<Object> rows = new ArrayList<>();
        List<Entry> list = new ArrayList<>(entries.values());
        Collections.reverse(list);
        for (Entry e : list) {
            if (e.owner != u.id || !String.valueOf(e.status).equals(status) || !levelFits(r, e.type)) continue;
            rows.add(Json.obj("day", "0", "id", String.valueOf(e.id), "name", String.valueOf(e.type.level), "no", e.no, "num", "1",
                    "percent", e.type.percent, "pic", s.artUrl("ball-", e.type.level), "status", String.valueOf(e.status),
                    "task_count", String.valueOf(e.type.taskCount), "total", money(e.type.price), "price", money(e.price)));
        }
        return Json.obj("level", levels(), "list", Req.slice(rows, r.page("page"), r.num("pagesize", 20)),
                "total_destroy", String.valueOf(wallet(u.id).destroyed));
    }

    private Object sell(Req r) {
        Entry e = own(r.user, r.needInt("id"), 1);
        double price = r.dbl("price", -1);
        if (price < e.type.price / 2) throw ApiError.bad("价格不能低于" + money(e.type.price / 2));
        if (r.num("num", 1) != 1) throw ApiError.bad("每次只能出售1个");
        e.status = 2;
        e.price = price;
        return null;
    }

    // ---- guess

    /** The round a guess made now belongs to. */
    private static LocalDate round() {
        LocalDateTime now = LocalDateTime.now(State.ZONE);
        return now.toLocalTime().isBefore(OPEN_TIME) ? now.toLocalDate() : now.toLocalDate().plusDays(1);
    }

    /** Draws every round whose open time has passed and settles its guesses. */
    private void settle() {
        LocalDateTime now = LocalDateTime.now(State.ZONE);
        for (Guess g : guesses) {
            if (g.status != 0) continue;
            Draw d = draws.get(g.level + "/" + g.day);
            if (d == null && !now.isBefore(g.day.atTime(OPEN_TIME))) d = draw(g.level, g.day, s.random.nextInt(10));
            if (d != null) settle(g, d);
        }
    }

    private Draw draw(int level, LocalDate day, int digit) {
        Draw d = new Draw();
        d.level = level;
        d.day = day;
        d.result = digit;
        d.no = day.toString().replace("-", "") + String.format(Locale.ROOT, "%02d", level);
        LocalDateTime now = LocalDateTime.now(State.ZONE).truncatedTo(ChronoUnit.SECONDS);
        // A round drawn late (at the next request) still shows its scheduled open time.
        d.openTime = now.isBefore(day.atTime(OPEN_TIME)) ? now : day.atTime(OPEN_TIME);
        draws.put(level + "/" + day, d);
        return d;
    }

    /** Test helper: a new ball of a level for the user, on sale at price when price > 0. */
    int give(int userId, int level, double price) {
        Entry e = newEntry(userId, types.get(level));
        if (price > 0) {
            e.status = 2;
            e.price = price;
        }
        return e.id;
    }

    /** Test helper: draws the current round of a level now. */
    void draw(int level, int digit) {
        if (!types.containsKey(level) || digit < 0 || digit > 9) throw new IllegalArgumentException("level 1-5, digit 0-9");
        Draw d = draws.get(level + "/" + round());
        if (d == null) d = draw(level, round(), digit);
        for (Guess g : guesses) if (g.status == 0 && g.level == level && g.day.equals(d.day)) settle(g, d);
    }

    private void settle(Guess g, Draw d) {
        boolean win = List.of(g.nums.split(",")).contains(String.valueOf(d.result));
        g.status = win ? 1 : 2;
        if (win) wallet(g.user).combos.merge(g.level, 1, Integer::sum);
        Notice n = new Notice();
        n.id = nextId++;
        n.guess = g;
        n.draw = d;
        notices.add(n);
    }

    private Guess current(int user, int level) {
        LocalDate day = round();
        for (Guess g : guesses) if (g.user == user && g.level == level && g.day.equals(day)) return g;
        return null;
    }

    private Map<String, Object> basketball(BallType t) {
        return Json.obj("day", 0, "group_count", 3, "group_id", 0, "group_num", 3, "group_time", 0, "grouped", t.grouped,
                "groups", 0, "id", t.id, "max_count", t.maxCount, "name", String.valueOf(t.level), "num", t.stock + t.selled,
                "percent", t.percent, "pic", s.artUrl("ball-", t.level), "price", money(t.price), "reward_percent", "0", "rewarded", "0",
                "sell_time", 0, "selled", t.selled, "status", 1, "remain", t.stock, "task_count", t.taskCount);
    }

    private Map<String, Object> guessRow(State.User u, BallType t, Guess g, LocalDate day) {
        return Json.obj("basketball", basketball(t), "combo_num", wallet(u.id).combos.getOrDefault(t.level, 0),
                "end_time", day + " 20:59:59", "add_time", g == null ? "" : g.addTime, "member_id", u.id,
                "id", g == null ? 0 : g.id, "level", t.level, "open_time", day + " 21:00:00", "percent", t.percent,
                "price", (float) t.guessPrice, "sort", t.level, "status", g == null ? 0 : g.status, "grouped", t.grouped,
                "guess_number", g == null ? "" : g.nums, "pay_amount", money(g == null ? 0 : g.pay),
                "today_join_num", g == null ? 0 : 1);
    }

    private Object guessInfo(State.User u) {
        settle();
        LocalDate day = round();
        int joined = 0;
        for (Guess g : guesses) if (g.day.equals(day)) joined++;
        List<Object> rows = new ArrayList<>();
        for (BallType t : types.values()) rows.add(guessRow(u, t, current(u.id, t.level), day));
        return Json.obj("all_join_num", joined, "desctry_amount", burned.getOrDefault(State.today(), 0.0), "guess_list", rows);
    }

    private Object stake(Req r) {
        BallType t = type(r.need("id"));
        Guess g = current(r.user.id, t.level);
        return Json.obj("amount", money(g == null ? 0 : g.pay), "count", g == null ? "0" : String.valueOf(g.nums.split(",").length));
    }

    private Object addGuess(Req r) {
        settle();
        State.User u = r.user;
        int level = r.needInt("level");
        BallType t = types.get(level);
        if (t == null) throw ApiError.notFound("等级不存在");
        if (current(u.id, level) != null) throw new ApiError(ApiError.LIMIT, "本期已参与竞猜");
        Set<Integer> digits = new LinkedHashSet<>();
        for (String p : r.need("nums").split(",")) {
            int d;
            try {
                d = Integer.parseInt(p.trim());
            } catch (NumberFormatException e) {
                throw ApiError.bad("竞猜号码只能是0-9");
            }
            if (d < 0 || d > 9 || !digits.add(d)) throw ApiError.bad("竞猜号码为0-9且不能重复");
        }
        if (digits.size() > 9) throw ApiError.bad("最多选择9个号码");
        double stake = digits.size() * t.guessPrice;
        pay(u, stake, "5", "Lv" + level + "竞猜");
        burn(stake);
        Guess g = new Guess();
        g.id = nextId++;
        g.user = u.id;
        g.level = level;
        g.nums = String.join(",", digits.stream().map(String::valueOf).toArray(String[]::new));
        g.pay = stake;
        g.addTime = State.now();
        g.day = round();
        guesses.add(g);
        return Json.obj("id", g.id);
    }

    private Object notice(Req r) {
        settle();
        for (Notice n : notices) {
            if (n.notified || n.guess.user != r.user.id) continue;
            n.notified = true;
            Guess g = n.guess;
            return Json.obj("add_time", epoch(LocalDateTime.parse(g.addTime, State.PLAIN)), "guess_number", g.nums, "id", n.id,
                    "is_notify", 1, "level", g.level, "member_id", g.user, "open_time", epoch(n.draw.openTime),
                    "pay_amount", money(g.pay), "result", n.draw.result, "status", g.status);
        }
        return Json.obj("add_time", 0, "guess_number", "", "id", 0, "is_notify", 1, "level", 0, "member_id", r.user.id,
                "open_time", 0, "pay_amount", "0.00", "result", "", "status", 0);
    }

    private static long epoch(LocalDateTime t) {
        return t.toEpochSecond(ZoneOffset.ofHours(8));
    }

    private Object guessLog(Req r) {
        settle();
        List<Object> out = new ArrayList<>();
        for (int i = guesses.size() - 1; i >= 0; i--) {
            Guess g = guesses.get(i);
            if (g.user == r.user.id) out.add(guessRow(r.user, types.get(g.level), g, g.day));
        }
        return Req.slice(out, r.page("page"), r.num("pagesize", 20));
    }

    private Object drawLog(Req r) {
        settle();
        List<Object> out = new ArrayList<>();
        List<Draw> list = new ArrayList<>(draws.values());
        Collections.reverse(list);
        for (Draw d : list)
            out.add(Json.obj("name", String.valueOf(d.level), "no", d.no, "add_time", d.openTime.format(State.PLAIN),
                    "result", String.valueOf(d.result), "open_time", d.openTime.format(State.PLAIN)));
        return Req.slice(out, r.page("page"), r.num("pagesize", 20));
    }

    // ---- synthesis

    private Object combo(Req r) {
        State.User u = r.user;
        Wallet w = wallet(u.id);
        BallType t = type(r.need("id"));
        if (w.combos.getOrDefault(t.level, 0) <= 0) throw new ApiError(ApiError.FORBIDDEN, "暂无合成次数，竞猜中奖后可合成");
        List<String> ids = r.strList("ids");
        if (ids.size() != 3 || new HashSet<>(ids).size() != 3) throw ApiError.bad("请选择3个不同的篮球");
        List<Entry> used = new ArrayList<>();
        for (String id : ids) {
            Entry e;
            try {
                e = own(u, Integer.parseInt(id), 1);
            } catch (NumberFormatException ex) {
                throw ApiError.bad("篮球不存在");
            }
            if (e.type.level < need(t)) throw ApiError.bad("需要3个Lv" + need(t) + "及以上的篮球");
            used.add(e);
        }
        if (t.stock < 1) throw new ApiError(ApiError.LIMIT, "该等级篮球已合成完");
        pay(u, COMBO_FEE, "6", "合成Lv" + t.level + "手续费");
        burn(COMBO_FEE);
        for (Entry e : used) e.status = -1;
        w.destroyed += 3;
        w.combos.merge(t.level, -1, Integer::sum);
        t.grouped++;
        t.stock--;
        Entry made = newEntry(u.id, t);
        w.steps = 0;
        comboLog.add(Json.obj("user", u.id, "name", String.valueOf(t.level), "no", made.no, "add_time", State.now(),
                "result", "", "open_time", ""));
        return Json.obj("id", String.valueOf(made.id));
    }

    // ---- task and gas

    private int taskCount(int userId) {
        int n = 0;
        for (Entry e : entries.values()) if (e.owner == userId && e.status == 1) n += e.type.taskCount;
        return n;
    }

    private double dailyYield(int userId) {
        double v = 0;
        for (Entry e : entries.values())
            if (e.owner == userId && e.status == 1) v += e.type.price * Double.parseDouble(e.type.percent) / 100;
        return v;
    }

    private Wallet today(int userId) {
        Wallet w = wallet(userId);
        if (!State.today().equals(w.stepsDay)) {
            w.stepsDay = State.today();
            w.steps = 0;
            w.rewarded = false;
        }
        return w;
    }

    private Object task(Req r) {
        Wallet w = today(r.user.id);
        if (w.gasUntil == null || w.gasUntil.isBefore(State.today())) throw new ApiError("2", "请先支付燃料费");
        int need = taskCount(r.user.id);
        if (need == 0) throw new ApiError(ApiError.FORBIDDEN, "请先购买篮球");
        LocalDateTime now = LocalDateTime.now(State.ZONE);
        long left = ChronoUnit.SECONDS.between(now, now.toLocalDate().plusDays(1).atStartOfDay());
        return Json.obj("time", left, "task_count", need, "num", w.steps);
    }

    private Object taskSubmit(Req r) {
        State.User u = r.user;
        Wallet w = today(u.id);
        if (w.gasUntil == null || w.gasUntil.isBefore(State.today())) throw new ApiError("2", "请先支付燃料费");
        Integer steps = null;
        for (String k : new String[]{"num", "step", "steps", "step_count"}) if (steps == null) steps = r.intOrNull(k);
        if (steps == null || steps < 0) throw ApiError.bad("缺少参数 num");
        w.steps = Math.max(w.steps, steps);
        int need = taskCount(u.id);
        if (!w.rewarded && need > 0 && w.steps >= need) {
            w.rewarded = true;
            double got = dailyYield(u.id);
            earn(u.id, got, "7", "运动收益");
            taskLog.add(Json.obj("user", u.id, "num", String.valueOf(w.steps), "money", money(got), "add_time", State.now(),
                    "end_time", State.today() + " 23:59:59"));
            return Json.obj("num", w.steps, "task_count", need, "money", money(got));
        }
        return Json.obj("num", w.steps, "task_count", need, "money", "0.00");
    }

    private Object gas(Req r) {
        Wallet w = wallet(r.user.id);
        LocalDate from = w.gasUntil == null || w.gasUntil.isBefore(State.today()) ? State.today() : w.gasUntil.plusDays(1);
        pay(r.user, GAS_PRICE, "8", "燃料费" + GAS_DAYS + "天");
        burn(GAS_PRICE);
        w.gasUntil = from.plusDays(GAS_DAYS - 1);
        return Json.obj("until", w.gasUntil.toString());
    }

    // ---- home, articles, member

    private static final String[][] ARTICLES = {
            {"新手指南", "购买篮球后完成每日运动任务即可获得收益。"},
            {"竞猜规则", "每天21:00开奖，每个等级每期可竞猜一次，猜中可获得合成机会。"},
            {"合成说明", "使用合成机会，将3个篮球合成为更高等级的篮球。"}};

    private List<Object> articles() {
        List<Object> out = new ArrayList<>();
        for (int i = ARTICLES.length; i >= 1; i--)
            out.add(Json.obj("add_time", "2024-01-0" + i + " 10:00:00", "clicks", "0", "id", String.valueOf(i),
                    "title", ARTICLES[i - 1][0], "link", s.baseUrl + "article/" + i, "content", ARTICLES[i - 1][1]));
        return out;
    }

    private Object home(Req r) {
        State.User u = r.user;
        List<Object> balls = new ArrayList<>();
        for (Entry e : entries.values()) {
            if (e.owner != u.id || e.status != 1) continue;
            balls.add(Json.obj("day", "0", "id", String.valueOf(e.id), "name", String.valueOf(e.type.level), "no", e.no,
                    "percent", e.type.percent, "pic", s.artUrl("ball-", e.type.level), "price", money(e.type.price), "task_count", String.valueOf(e.type.taskCount)));
        }
        List<Object> notic = new ArrayList<>();
        for (Object a : articles()) {
            Map<?, ?> m = (Map<?, ?>) a;
            notic.add(Json.obj("content", m.get("link"), "id", m.get("id"), "pic", s.artUrl("notice", ""), "title", m.get("title")));
        }
        double total = 0;
        double today = 0;
        for (Map<String, Object> t : taskLog) {
            if (!t.get("user").equals(u.id)) continue;
            double v = Double.parseDouble((String) t.get("money"));
            total += v;
            if (((String) t.get("add_time")).startsWith(State.today().toString())) today += v;
        }
        return Json.obj("banner", List.of(Json.obj("content", s.baseUrl + "article/1", "id", "1", "pic", s.artUrl("banner", ""), "title", "新手指南")),
                "notic", notic, "list", balls, "money", money(wallet(u.id).money), "total_income", money(total),
                "today_income", money(today));
    }

    private static String inviteCode(State.User u) {
        return "B" + Integer.toString(u.id, 36).toUpperCase();
    }

    private Object memberIndex(State.User u) {
        Wallet w = wallet(u.id);
        return Json.obj("address", "", "avatar", u.avatarUrl, "email", u.phone, "id", String.valueOf(u.id),
                "invite_code", inviteCode(u), "logins", "1", "money", money(w.money), "money1", "0.00", "money2", "0.00",
                "money3", "0.00", "nick_name", u.nickname, "parent_id", u.refId == null ? "0" : String.valueOf(u.refId),
                "parent_tree", "", "private_key", "", "status", "1", "token", "", "rate", "1",
                "today_destroy", money(burned.getOrDefault(State.today(), 0.0)), "total_destroy", String.valueOf(w.destroyed));
    }

    private Object moneyLogList(Req r) {
        String type = r.str("type", "").trim();
        String moneyType = r.str("money_type", "").trim();
        List<Object> out = new ArrayList<>();
        for (int i = moneyLog.size() - 1; i >= 0; i--) {
            Map<String, Object> m = moneyLog.get(i);
            if (!m.get("user").equals(r.user.id)) continue;
            if (!type.isEmpty() && !type.equals(m.get("type"))) continue;
            if (!moneyType.isEmpty() && !moneyType.equals(m.get("money_type"))) continue;
            Map<String, Object> copy = new LinkedHashMap<>(m);
            copy.remove("user");
            // The list shows status + number, then money_type as the unit.
            String n = (String) m.get("number");
            copy.put("status", n.substring(0, 1));
            copy.put("number", n.substring(1));
            copy.put("money_type", "BMT");
            out.add(copy);
        }
        return Req.slice(out, r.page("page"), r.num("pagesize", 20));
    }

    // ---- passport

    private static String password(Req r) {
        String p = r.need("password");
        if (p.length() < 6 || p.length() > 20) throw ApiError.bad("密码长度为6-20位");
        return p;
    }

    private Object register(Req r) {
        String account = r.need("account");
        String pwd = password(r);
        String code = r.need("code");
        String invite = r.need("invite_code");
        State.User inviter = null;
        for (State.User u : s.users.values()) if (!u.deleted && inviteCode(u).equalsIgnoreCase(invite)) inviter = u;
        if (inviter == null) throw ApiError.bad("邀请码不存在");
        if (s.byPhone.containsKey(account)) throw new ApiError(ApiError.LIMIT, "该账号已注册");
        users.checkCode(account, code);
        Map<String, Object> result = users.signIn(account, inviter.id);
        s.users.get(s.byPhone.get(account)).password = pwd;
        return result;
    }

    private Object forget(Req r) {
        int type = r.needInt("type");
        String account = r.need("name");
        String pwd = password(r);
        Integer id = s.byPhone.get(account);
        if (id == null) throw ApiError.notFound("账号不存在");
        users.checkCode(account, r.need("code"));
        if (type == 1) wallet(id).payPassword = pwd;
        else s.users.get(id).password = pwd;
        return null;
    }

    // ---- wallet moves, claims, team and invitation poster

    static final double LEAST_TRANSFER = 1;
    static final double LEAST_WITHDRAW = 10;
    static final double WITHDRAW_FEE = 2;
    static final double CLAIM_FEE = 0.05;
    /** Team reward percent by depth below the user: direct invitees, then their invitees. */
    static final List<String> PERCENTS = List.of("10", "5");
    private final Map<Integer, String> addresses = new HashMap<>();
    private final List<Claim> claims = new ArrayList<>();

    /** A team reward: money_type "1" main value (a member's ball purchase), "2" sport value (a member's sport income). */
    private static final class Claim {
        int user;
        int from;
        String moneyType;
        double price;
        String remark;
        String time;
        boolean claimed;
    }

    private void registerWallet(StandInBackend b) {
        b.route("GET", "index/money/recharge", true, r -> {
            String a = addresses.computeIfAbsent(r.user.id, k -> "0x" + s.hex(20));
            return Json.obj("address", a, "qrcode", s.baseUrl + "qrcode?text=" + a, "memo", "仅支持向该地址充值BMT，到账后计入余额。");
        });
        b.route("GET", "qrcode", false, r -> qrPicture(r.need("text")));
        b.route("GET", "index/money/transfer", true, r -> Json.obj("least", money(LEAST_TRANSFER),
                "money", money(wallet(r.user.id).money), "memo", "转赠即时到账，不可撤回。"));
        b.route("POST", "index/money/transfer", true, this::transfer);
        b.route("GET", "index/money/withdraw", true, r -> Json.obj("fee", money(WITHDRAW_FEE), "least", money(LEAST_WITHDRAW),
                "mesh", List.of(), "money", money(wallet(r.user.id).money), "memo", "提现手续费" + money(WITHDRAW_FEE) + "BMT，从到账数量中扣除。"));
        b.route("POST", "index/money/withdraw", true, this::withdraw);
        b.route("GET", "index/money/extract", true, r -> {
            double m = pending(r.user.id, moneyType(r.need("type")));
            return Json.obj("fee", money(m * CLAIM_FEE), "money", money(m), "receipt", money(m - m * CLAIM_FEE));
        });
        b.route("POST", "index/money/extract", true, this::extract);
        b.route("GET", "index/money/claimed_log", true, r -> {
            List<Object> out = new ArrayList<>();
            for (int i = claims.size() - 1; i >= 0; i--) {
                Claim c = claims.get(i);
                if (c.user == r.user.id && !c.claimed)
                    out.add(Json.obj("add_time", c.time, "price", money(c.price), "remark", c.remark, "money_type", "BMT"));
            }
            return Req.slice(out, r.page("page"), r.num("pagesize", 20));
        });
        b.route("GET", "index/member/team", true, this::team);
        b.route("GET", "index/member/poster", true, r -> {
            String code = inviteCode(r.user);
            String url = s.baseUrl + "register?invite_code=" + code;
            return Json.obj("qrcode", s.baseUrl + "qrcode?text=" + URLEncoder.encode(url, StandardCharsets.UTF_8), "url", url,
                    "invite_code", code);
        });
    }

    private static double price(Req r, double least) {
        double p;
        try {
            p = Double.parseDouble(r.need("price").trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("请输入正确的数量");
        }
        if (!(p >= least)) throw ApiError.bad("数量最少为" + money(least));
        return p;
    }

    private Object transfer(Req r) {
        State.User u = r.user;
        double price = price(r, LEAST_TRANSFER);
        Integer to = s.byPhone.get(r.need("account").trim());
        if (to == null || s.users.get(to).deleted) throw ApiError.notFound("收款账号不存在");
        if (to == u.id) throw ApiError.bad("不能转赠给自己");
        checkPayPassword(u, r.need("password"));
        pay(u, price, "9", "转赠给" + s.users.get(to).phone);
        earn(to, price, "9", "收到" + u.phone + "的转赠");
        return null;
    }

    private Object withdraw(Req r) {
        double price = price(r, LEAST_WITHDRAW);
        String address = r.need("address").trim();
        if (!address.matches("0x[0-9a-fA-F]{40}")) throw ApiError.bad("提现地址格式不正确");
        checkPayPassword(r.user, r.need("password"));
        pay(r.user, price, "2", "提现到" + address + "，手续费" + money(WITHDRAW_FEE));
        return null;
    }

    /** Claim type "0" is the main value (money_type "1"), "1" the sport value (money_type "2"). */
    private static String moneyType(String type) {
        if (!type.equals("0") && !type.equals("1")) throw ApiError.bad("type 只能为 0 或 1");
        return type.equals("0") ? "1" : "2";
    }

    private double pending(int userId, String moneyType) {
        double sum = 0;
        for (Claim c : claims) if (c.user == userId && !c.claimed && c.moneyType.equals(moneyType)) sum += c.price;
        return sum;
    }

    private Object extract(Req r) {
        String mt = moneyType(r.need("type"));
        double m = pending(r.user.id, mt);
        if (m <= 0) throw new ApiError(ApiError.NO_MONEY, "暂无可领取的价值");
        for (Claim c : claims) if (c.user == r.user.id && c.moneyType.equals(mt)) c.claimed = true;
        double got = m - m * CLAIM_FEE;
        wallet(r.user.id).money += got;
        moneyLog.add(Json.obj("user", r.user.id, "add_time", State.now(), "id", String.valueOf(nextId++), "money_type", mt,
                "number", "+" + money(got), "remark", (mt.equals("1") ? "领取主价值" : "领取运动价值") + "，手续费" + money(m * CLAIM_FEE),
                "status", "1", "type", "10"));
        return null;
    }

    /** Called for every logged move: a member's purchase or sport income rewards the members above, by depth. */
    private void teamReward(int memberId, double amount, String type) {
        String mt = type.equals("3") ? "1" : type.equals("7") ? "2" : null;
        State.User m = s.users.get(memberId);
        Integer up = m == null ? null : m.refId;
        for (int depth = 0; mt != null && up != null && depth < PERCENTS.size(); depth++) {
            Claim c = new Claim();
            c.user = up;
            c.from = memberId;
            c.moneyType = mt;
            c.price = Math.abs(amount) * Integer.parseInt(PERCENTS.get(depth)) / 100;
            c.remark = (mt.equals("1") ? "团队购买奖励：" : "团队运动奖励：") + State.masked(m.phone);
            c.time = State.now();
            claims.add(c);
            up = s.users.get(up).refId;
        }
    }

    /** 1 or 2 when m is that many invitations below the user, else 0. */
    private int depth(State.User m, int userId) {
        Integer up = m.refId;
        for (int d = 1; up != null && d <= PERCENTS.size(); d++) {
            if (up == userId) return d;
            up = s.users.get(up).refId;
        }
        return 0;
    }

    private Object team(Req r) {
        State.User u = r.user;
        String percent = r.str("percent", "").trim();
        int want = percent.isEmpty() ? 1 : PERCENTS.indexOf(percent) + 1;
        if (want == 0) throw ApiError.bad("档位不存在");
        int direct = 0;
        double total = 0;
        double reward = 0;
        List<Object> rows = new ArrayList<>();
        for (State.User m : s.users.values()) {
            int d = m.deleted ? 0 : depth(m, u.id);
            if (d == 0) continue;
            if (d == 1) direct++;
            for (Map<String, Object> e : moneyLog)
                if (e.get("user").equals(m.id) && "3".equals(e.get("type"))) total -= Double.parseDouble((String) e.get("number"));
            if (d != want) continue;
            int balls = 0;
            for (Entry e : entries.values()) if (e.owner == m.id && e.status > 0) balls++;
            double income = 0;
            for (Claim c : claims) if (c.user == u.id && c.from == m.id) income += c.price;
            Wallet w = wallet(m.id);
            rows.add(Json.obj("count", String.valueOf(balls), "email", m.phone, "id", String.valueOf(m.id),
                    "reg_time", m.createdAt.format(State.PLAIN), "task_status", w.rewarded && State.today().equals(w.stepsDay) ? 1 : 0,
                    "task_income", money(income)));
        }
        for (Claim c : claims) if (c.user == u.id) reward += c.price;
        return Json.obj("list", Req.slice(rows, r.page("page"), r.num("pagesize", 10)), "percents", PERCENTS,
                "recommend", String.valueOf(direct), "reward", money(reward), "total", money(total));
    }

    /** A PNG standing in for the QR code of text (no QR encoder here): a grid of cells drawn from the text's SHA-256. */
    private static StandInBackend.Raw qrPicture(String text) throws Exception {
        byte[] h = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        BufferedImage img = new BufferedImage(16 * 10, 16 * 10, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) {
            int rgb = (h[i / 8] >> (i % 8) & 1) == 1 ? 0 : 0xFFFFFF;
            for (int p = 0; p < 100; p++) img.setRGB(i % 16 * 10 + p % 10, i / 16 * 10 + p / 10, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StandInBackend.Raw(200, "image/png", out.toByteArray());
    }
}
