// Stand-in for the app's own server (not available): the shared in-memory state (users, sessions,
// SMS codes, uploaded files). Every request runs under one lock on this object.
package standin.backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class State {
    /** Days and "today" are counted in the app's zone. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** VIP levels: level, name, min_days, max_days (-1 = no upper bound). */
    static final Object[][] VIP_LEVELS = {
            {1, "青铜会员", 1, 30}, {2, "白银会员", 31, 90}, {3, "黄金会员", 91, 365}, {4, "钻石会员", 366, -1}};

    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> byPhone = new HashMap<>();
    final Map<String, Integer> byHx = new HashMap<>();
    /** JiyuToken -> user id. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** Phone (or account name) -> last SMS code sent. */
    final Map<String, Code> codes = new HashMap<>();
    /** Upload key -> stored file. */
    final Map<String, Upload> files = new LinkedHashMap<>();
    /** Reports of bottles, comments, chats and profiles, oldest first. */
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** Upload token (qnToken) -> user id. */
    final Map<String, Integer> uploadTokens = new HashMap<>();
    String baseUrl = "";
    private int nextUserId = 10001;

    static final class User {
        final int id;
        String phone;
        final String hxUserName;
        String hxToken;
        /** Login password, set only by index/passport/register or forget. */
        String password;
        String nickname = "";
        String avatarUrl = "";
        int gender;
        String sign = "";
        String birthday = "";
        /** Body type code; null = not set yet. */
        Integer shape;
        String city = "";
        int height;
        int weight;
        int im = -1;
        int other;
        String likeShape = "";
        int likeAgeMin;
        int likeAgeMax;
        int likeHeightMin;
        int likeHeightMax;
        int likeWeightMin;
        int likeWeightMax;
        int likeIm = -1;
        /** Inviter's user id. */
        Integer refId;
        int refIncome;
        int coins;
        LocalDateTime vipUntil;
        int sumVipDays;
        LocalDateTime createdAt = LocalDateTime.now(ZONE);
        LocalDateTime lastLogin = createdAt;
        final Set<Integer> following = new LinkedHashSet<>();
        boolean deleted;

        User(int id, String phone, String hxToken) {
            this.id = id;
            this.phone = phone;
            this.hxUserName = "u" + id;
            this.hxToken = hxToken;
        }
    }

    static final class Code {
        final String code;
        final long sentAt;

        Code(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    static final class Upload {
        final String key;
        final byte[] bytes;
        final String hash;
        final String mimeType;
        final int width;
        final int height;
        final int owner;

        Upload(String key, byte[] bytes, String hash, String mimeType, int width, int height, int owner) {
            this.key = key;
            this.bytes = bytes;
            this.hash = hash;
            this.mimeType = mimeType;
            this.width = width;
            this.height = height;
            this.owner = owner;
        }
    }

    User createUser(String phone) {
        User u = new User(nextUserId++, phone, "hx." + hex(16));
        users.put(u.id, u);
        byPhone.put(phone, u.id);
        byHx.put(u.hxUserName, u.id);
        return u;
    }

    /** A live user, or a 40400 error. */
    User user(int id) {
        User u = users.get(id);
        if (u == null || u.deleted) throw ApiError.notFound("用户不存在");
        return u;
    }

    User byToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : sessions.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    /** A new session token (the client's JiyuToken, sent back raw in Authorization). */
    String newSession(User u) {
        String t = "jy." + hex(24);
        sessions.put(t, u.id);
        u.lastLogin = LocalDateTime.now(ZONE);
        return t;
    }

    void dropSessions(int userId) {
        sessions.values().removeIf(id -> id == userId);
        uploadTokens.values().removeIf(id -> id == userId);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }

    boolean isVip(User u) {
        return u.vipUntil != null && u.vipUntil.isAfter(LocalDateTime.now(ZONE));
    }

    static int vipLevel(User u) {
        int level = 0;
        for (Object[] l : VIP_LEVELS) if (u.sumVipDays >= (int) l[2]) level = (int) l[0];
        return level;
    }

    /** Adds paid VIP days: from now, or from the current expiry while still VIP. */
    void addVipDays(User u, int days) {
        LocalDateTime now = LocalDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS);
        LocalDateTime from = isVip(u) ? u.vipUntil : now;
        u.vipUntil = from.plusDays(days);
        u.sumVipDays += days;
    }

    static int age(String birthday) {
        try {
            return Math.max(0, Period.between(LocalDate.parse(birthday), LocalDate.now(ZONE)).getYears());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    /** "2024-05-01 12:00:00" in the app's zone. */
    static String now() {
        return LocalDateTime.now(ZONE).format(PLAIN);
    }

    /** ISO date-time with offset, as BottleDetailActivity.convertDateTime parses it. */
    static String iso(OffsetDateTime t) {
        return t.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static OffsetDateTime nowOffset() {
        return OffsetDateTime.now(ZONE);
    }

    /** Phone number shown to other users, e.g. 138****0000. */
    static String masked(String phone) {
        if (phone == null || phone.length() < 7) return "";
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    String fileUrl(String key) {
        return baseUrl + "file/" + URLEncoder.encode(key, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** A placeholder picture of UploadRoutes' art route, e.g. artUrl("ball-", 3). */
    String artUrl(String kind, Object n) {
        return baseUrl + "art/" + kind + n + ".png";
    }

    /** An upload key becomes its URL here; a URL is kept; anything else is refused. */
    String imageUrl(String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty()) return "";
        if (keyOrUrl.startsWith("http://") || keyOrUrl.startsWith("https://")) return keyOrUrl;
        if (files.containsKey(keyOrUrl)) return fileUrl(keyOrUrl);
        throw ApiError.bad("图片不存在: " + keyOrUrl);
    }

    static void log(String line) {
        System.out.println("[stand-in backend] " + line);
    }
}
