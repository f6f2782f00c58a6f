// Stand-in for the app's own server (not available): drift bottles.
//   GET  api/bottle/count                      {push, salvage, my_bottle}: throws and salvages left today
//                                              (free 3/5, VIP 10/20; days in Asia/Shanghai), unread comments on "my bottles"
//   POST api/bottle {is_anonymous,content,images:[key],is_like,longitude,latitude,vip_conf}   throw one (uses a throw)
//   POST api/bottle/float {is_select,count,normal_conf,vip_conf}   [BottleList] other users' bottles in the sea
//   POST api/bottle/salvage {is_select,normal_conf,vip_conf}       BottleDetail of a random matching bottle (uses a salvage)
//   GET  api/bottle/salvage/{bottle_id}        BottleDetail of that floating bottle (uses a salvage unless already held)
//   POST api/bottle/detail {page,page_size,bottle_id}              BottleDetail with one page of top-level comments
//   POST api/bottle/sub/comments {page,page_size,p_id,bottle_id}   {comments:[CommentX]} replies under comment p_id
//   GET  api/bottle ?pn&count                  [BottleListData] "my bottles": thrown and salvaged, newest first
//   DELETE api/bottle/{bottle_id}              own bottle: removed everywhere; salvaged one: dropped from my list
//   GET  api/bottle/like/{id}                  toggles my like; GET api/bottle/read/{id} clears the unread count
//   POST api/bottle/comment {moment_id,parent_id,target_id,content,longitude,latitude}
//   GET  api/bottle/comment/like/{id}, api/bottle/comment/unlike/{id}; DELETE api/bottle/comment/{id}
//   POST api/bottle/follow/{id}, api/bottle/unfollow/{id}
//   POST api/report/bottle {reason,id}, api/report/bottle/comment {reason,id}
// Matching: a bottle is salvaged/seen only by other users, once each. normal_conf.im >= 0 asks for that
// author role. A VIP user's vip_conf applies: its ask_im, ask_shape and ask_city/askcity (the sea's
// filter dialog) always, its ages, heights and weights only when is_select is true; a non-VIP's is ignored. A bottle thrown with is_like=true by a VIP keeps its own
// vip_conf (ask_im/image_im, ask_shape/image_shape, age/height/weight ranges, city/ask_city) as the
// receivers it accepts. -1 or 0 bounds and empty lists mean "any"; is_block is not used.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BottleRoutes {
    static final int FREE_PUSH = 3;
    static final int FREE_SALVAGE = 5;
    static final int VIP_PUSH = 10;
    static final int VIP_SALVAGE = 20;
    private static final String[] ADJ = {"害羞的", "快乐的", "安静的", "勇敢的", "迷路的", "爱笑的"};
    private static final String[] NOUN = {"海豚", "贝壳", "海星", "鲸鱼", "海鸥", "珊瑚"};

    private final State s;
    final Map<Integer, Bottle> bottles = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    /** User id -> (bottle id -> entry of "my bottles"). */
    private final Map<Integer, LinkedHashMap<Integer, Held>> held = new HashMap<>();
    private final Map<Integer, Daily> daily = new HashMap<>();
    private int nextBottleId = 1;
    private int nextCommentId = 1;

    static final class Bottle {
        int id;
        int owner;
        String content;
        List<String> images;
        boolean anonymous;
        String anonName;
        /** The sender's receiver filter, kept only when is_like was set by a VIP. */
        JsonObject filter;
        double longitude;
        double latitude;
        OffsetDateTime postTime;
        final Set<Integer> likes = new HashSet<>();
        final Set<Integer> followers = new HashSet<>();
    }

    static final class Comment {
        int id;
        int bottleId;
        int userId;
        int parentId;
        int targetId;
        String content;
        double longitude;
        double latitude;
        OffsetDateTime time;
        final Set<Integer> likes = new HashSet<>();
    }

    private static final class Held {
        final OffsetDateTime since = State.nowOffset();
        int unread;
    }

    private static final class Daily {
        LocalDate day;
        int pushed;
        int salvaged;
    }

    BottleRoutes(State s) {
        this.s = s;
    }

    void register(StandInBackend b) {
        b.route("GET", "api/bottle/count", true, r -> count(r.user));
        b.route("POST", "api/bottle", true, this::put);
        b.route("POST", "api/bottle/float", true, this::floating);
        b.route("POST", "api/bottle/salvage", true, this::salvage);
        b.route("GET", "api/bottle/salvage/{id}", true, r -> salvageOne(r.user, bottle(r.paramInt("id"))));
        b.route("POST", "api/bottle/detail", true, r -> detail(r.user, bottle(r.needInt("bottle_id")), r.page("page"), r.num("page_size", 20)));
        b.route("POST", "api/bottle/sub/comments", true, this::subComments);
        b.route("GET", "api/bottle", true, this::myBottles);
        b.route("DELETE", "api/bottle/{id}", true, this::delete);
        b.route("GET", "api/bottle/like/{id}", true, r -> {
            Bottle x = bottle(r.paramInt("id"));
            if (!x.likes.remove(r.user.id)) x.likes.add(r.user.id);
            return Json.obj("is_like", x.likes.contains(r.user.id), "like_count", x.likes.size());
        });
        b.route("GET", "api/bottle/read/{id}", true, r -> {
            Held h = mine(r.user.id).get(bottle(r.paramInt("id")).id);
            if (h != null) h.unread = 0;
            return null;
        });
        b.route("POST", "api/bottle/comment", true, this::addComment);
        b.route("GET", "api/bottle/comment/like/{id}", true, r -> {
            Comment c = comment(r.paramInt("id"));
            c.likes.add(r.user.id);
            return Json.obj("is_like", true, "like_count", c.likes.size());
        });
        b.route("GET", "api/bottle/comment/unlike/{id}", true, r -> {
            Comment c = comment(r.paramInt("id"));
            c.likes.remove(r.user.id);
            return Json.obj("is_like", false, "like_count", c.likes.size());
        });
        b.route("DELETE", "api/bottle/comment/{id}", true, this::deleteComment);
        b.route("POST", "api/bottle/follow/{id}", true, r -> {
            bottle(r.paramInt("id")).followers.add(r.user.id);
            return null;
        });
        b.route("POST", "api/bottle/unfollow/{id}", true, r -> {
            bottle(r.paramInt("id")).followers.remove(r.user.id);
            return null;
        });
        b.route("POST", "api/report/bottle", true, r -> report(r, "bottle", bottle(r.needInt("id")).id));
        b.route("POST", "api/report/bottle/comment", true, r -> report(r, "bottle_comment", comment(r.needInt("id")).id));
    }

    Bottle bottle(int id) {
        Bottle b = bottles.get(id);
        if (b == null) throw ApiError.notFound("瓶子不存在或已被删除");
        return b;
    }

    private Comment comment(int id) {
        Comment c = comments.get(id);
        if (c == null) throw ApiError.notFound("评论不存在或已被删除");
        return c;
    }

    private LinkedHashMap<Integer, Held> mine(int userId) {
        return held.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private Daily today(int userId) {
        Daily d = daily.computeIfAbsent(userId, k -> new Daily());
        if (!State.today().equals(d.day)) {
            d.day = State.today();
            d.pushed = 0;
            d.salvaged = 0;
        }
        return d;
    }

    private int pushLeft(State.User u) {
        return Math.max(0, (s.isVip(u) ? VIP_PUSH : FREE_PUSH) - today(u.id).pushed);
    }

    private int salvageLeft(State.User u) {
        return Math.max(0, (s.isVip(u) ? VIP_SALVAGE : FREE_SALVAGE) - today(u.id).salvaged);
    }

    private Object count(State.User u) {
        int unread = 0;
        for (Held h : mine(u.id).values()) unread += h.unread;
        return Json.obj("push", pushLeft(u), "salvage", salvageLeft(u), "my_bottle", unread);
    }

    private Object put(Req r) {
        State.User u = r.user;
        String content = r.str("content", "").trim();
        List<String> images = new ArrayList<>();
        for (String k : r.strList("images")) images.add(s.imageUrl(k));
        if (content.isEmpty() && images.isEmpty()) throw ApiError.bad("瓶子里写点什么吧");
        if (content.codePointCount(0, content.length()) > 300) throw ApiError.bad("内容最多300字");
        if (images.size() > 9) throw ApiError.bad("最多9张图片");
        if (pushLeft(u) == 0) throw new ApiError(ApiError.LIMIT, "今日扔瓶子次数已用完");
        Bottle b = new Bottle();
        b.id = nextBottleId++;
        b.owner = u.id;
        b.content = content;
        b.images = images;
        b.anonymous = r.bool("is_anonymous", true);
        b.anonName = ADJ[s.random.nextInt(ADJ.length)] + NOUN[s.random.nextInt(NOUN.length)];
        if (r.bool("is_like", false) && s.isVip(u)) b.filter = r.obj("vip_conf");
        b.longitude = r.dbl("longitude", 0);
        b.latitude = r.dbl("latitude", 0);
        b.postTime = State.nowOffset();
        bottles.put(b.id, b);
        mine(u.id).put(b.id, new Held());
        today(u.id).pushed++;
        return Json.obj("bottle_id", b.id);
    }

    /** Bottles this user may find: others', alive, not yet held, matching both sides' filters. */
    private List<Bottle> candidates(Req r) {
        State.User u = r.user;
        Integer asked = Req.toInt(r.obj("normal_conf").get("im"), "im");
        int im = asked == null ? -1 : asked;
        JsonObject want = s.isVip(u) ? r.obj("vip_conf") : null;
        if (want != null && !r.bool("is_select", false)) {
            JsonObject chosen = new JsonObject();
            for (String k : new String[]{"ask_im", "ask_shape", "ask_city", "askcity"}) if (want.has(k)) chosen.add(k, want.get(k));
            want = chosen;
        }
        List<Bottle> out = new ArrayList<>();
        for (Bottle b : bottles.values()) {
            if (b.owner == u.id || mine(u.id).containsKey(b.id)) continue;
            State.User owner = s.users.get(b.owner);
            if (owner == null || owner.deleted) continue;
            if (im >= 0 && owner.im != im) continue;
            if (want != null && !fits(owner, want, "ask_im", "ask_shape", "ask_city", "askcity")) continue;
            if (b.filter != null && !fits(u, b.filter, b.filter.has("ask_im") ? "ask_im" : "image_im",
                    b.filter.has("ask_shape") ? "ask_shape" : "image_shape",
                    b.filter.has("ask_city") ? "ask_city" : "home_town_city", "city")) continue;
            out.add(b);
        }
        return out;
    }

    /** Whether user u meets the ranges and lists of conf. */
    private static boolean fits(State.User u, JsonObject conf, String imKey, String shapeKey, String cityKey1, String cityKey2) {
        int age = State.age(u.birthday);
        if (!within(age, conf, "age_min", "age_max")) return false;
        if (!within(u.height, conf, "height_min", "height_max")) return false;
        if (!within(u.weight, conf, "weight_min", "weight_max")) return false;
        if (!listed(u.im, conf.get(imKey))) return false;
        if (!listed(u.shape == null ? -1 : u.shape, conf.get(shapeKey))) return false;
        for (String k : new String[]{cityKey1, cityKey2}) {
            JsonElement c = conf.get(k);
            if (c != null && c.isJsonPrimitive() && !c.getAsString().trim().isEmpty() && !u.city.contains(c.getAsString().trim()))
                return false;
        }
        return true;
    }

    private static boolean within(int v, JsonObject conf, String minKey, String maxKey) {
        Integer min = conf.has(minKey) ? Req.toInt(conf.get(minKey), minKey) : null;
        Integer max = conf.has(maxKey) ? Req.toInt(conf.get(maxKey), maxKey) : null;
        if (min != null && min > 0 && v < min) return false;
        return max == null || max <= 0 || v <= max;
    }

    private static boolean listed(int v, JsonElement list) {
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return true;
        for (JsonElement e : list.getAsJsonArray()) {
            Integer x = Req.toInt(e, "list");
            if (x != null && (x == -1 || x == v)) return true;
        }
        return false;
    }

    private Object floating(Req r) {
        List<Bottle> c = candidates(r);
        Collections.shuffle(c, s.random);
        int n = Math.min(100, Math.max(1, r.num("count", 20)));
        List<Object> out = new ArrayList<>();
        for (Bottle b : c.subList(0, Math.min(n, c.size())))
            out.add(Json.obj("bottle_id", b.id, "content", b.content, "showContent", false));
        return out;
    }

    private Object salvage(Req r) {
        if (salvageLeft(r.user) == 0) throw new ApiError(ApiError.LIMIT, "今日捞瓶子次数已用完");
        List<Bottle> c = candidates(r);
        if (c.isEmpty()) throw ApiError.notFound("海里暂时没有符合条件的瓶子，换个条件试试");
        return salvageOne(r.user, c.get(s.random.nextInt(c.size())));
    }

    private Object salvageOne(State.User u, Bottle b) {
        if (b.owner != u.id && !mine(u.id).containsKey(b.id)) {
            if (salvageLeft(u) == 0) throw new ApiError(ApiError.LIMIT, "今日捞瓶子次数已用完");
            mine(u.id).put(b.id, new Held());
            today(u.id).salvaged++;
        }
        return detail(u, b, 1, 20);
    }

    /** BottleDetail as viewer u sees it, with one page of top-level comments. */
    Map<String, Object> detail(State.User u, Bottle b, int page, int size) {
        State.User owner = s.users.get(b.owner);
        List<Comment> top = new ArrayList<>();
        int total = 0;
        for (Comment c : comments.values()) {
            if (c.bottleId != b.id) continue;
            total++;
            if (c.parentId == 0) top.add(c);
        }
        List<Object> page1 = new ArrayList<>();
        for (Comment c : Req.slice(top, page, size)) page1.add(comment(u, b, c, true));
        return Json.obj(
                "anonymous", b.anonymous,
                "anonymous_nickname", b.anonName,
                "avatar", b.anonymous ? "" : owner.avatarUrl,
                "city", owner.city,
                "comment_count", total,
                "comments", page1,
                "content", b.content,
                "id", b.id,
                "image", b.images.isEmpty() ? "" : b.images.get(0),
                "image_list", b.images,
                "is_like", b.likes.contains(u.id),
                "like_count", b.likes.size(),
                "nickname", b.anonymous ? b.anonName : owner.nickname,
                "phone", b.anonymous ? "" : State.masked(owner.phone),
                "position", Json.obj("latitude", b.latitude, "longitude", b.longitude),
                "post_time", State.iso(b.postTime),
                "user_id", b.owner,
                "is_follow", b.followers.contains(u.id));
    }

    /** Comment (top level, with sub_total) or CommentX (reply) for viewer u. */
    private Map<String, Object> comment(State.User u, Bottle b, Comment c, boolean top) {
        State.User w = s.users.get(c.userId);
        boolean hidden = b.anonymous && c.userId == b.owner;
        Comment t = c.targetId == 0 ? null : comments.get(c.targetId);
        State.User tu = t == null ? null : s.users.get(t.userId);
        boolean tHidden = tu != null && b.anonymous && tu.id == b.owner;
        Map<String, Object> m = Json.obj(
                "avatar_url", hidden ? "" : w.avatarUrl,
                "city", w.city,
                "content", c.content,
                "id", c.id,
                "is_like", c.likes.contains(u.id),
                "like_count", c.likes.size(),
                "moment_id", b.id,
                "nickname", hidden ? b.anonName : w.nickname,
                "parent_id", c.parentId,
                "phone", hidden ? "" : State.masked(w.phone),
                "position", Json.obj("latitude", c.latitude, "longitude", c.longitude),
                "post_time", State.iso(c.time),
                "target_id", c.targetId,
                "target_nickname", tu == null ? "" : tHidden ? b.anonName : tu.nickname,
                "target_phone", tu == null || tHidden ? "" : State.masked(tu.phone),
                "target_user_id", tu == null ? 0 : tu.id,
                "user_id", c.userId,
                "can_delete", c.userId == u.id || b.owner == u.id);
        if (top) {
            int sub = 0;
            for (Comment x : comments.values()) if (x.parentId == c.id) sub++;
            m.put("comment", new ArrayList<>());
            m.put("sub_total", sub);
        }
        return m;
    }

    private Object subComments(Req r) {
        Bottle b = bottle(r.needInt("bottle_id"));
        Comment p = comment(r.needInt("p_id"));
        if (p.bottleId != b.id) throw ApiError.bad("评论不属于这个瓶子");
        List<Comment> replies = new ArrayList<>();
        for (Comment c : comments.values()) if (c.parentId == p.id) replies.add(c);
        List<Object> out = new ArrayList<>();
        for (Comment c : Req.slice(replies, r.page("page"), r.num("page_size", 20))) out.add(comment(r.user, b, c, false));
        return Json.obj("comments", out);
    }

    private Object myBottles(Req r) {
        State.User u = r.user;
        List<Map.Entry<Integer, Held>> list = new ArrayList<>(mine(u.id).entrySet());
        Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, Held> e : list) {
            Bottle b = bottles.get(e.getKey());
            State.User owner = s.users.get(b.owner);
            int count = 0;
            for (Comment c : comments.values()) if (c.bottleId == b.id) count++;
            boolean hide = b.anonymous && b.owner != u.id;
            out.add(Json.obj(
                    "avatar", hide ? "" : owner.avatarUrl,
                    "bottle_id", b.id,
                    "comment_count", count,
                    "content", b.content,
                    "images", b.images,
                    "is_anonymous", b.anonymous,
                    "like_count", b.likes.size(),
                    "nickname", hide ? b.anonName : owner.nickname,
                    "anonymous_nickname", b.anonName,
                    "phone", hide ? "" : State.masked(owner.phone),
                    "post_time", State.iso(b.postTime),
                    "uid", b.owner,
                    "unread_count", e.getValue().unread,
                    "is_like", b.likes.contains(u.id)));
        }
        return Req.slice(out, r.page("pn"), r.num("count", 20));
    }

    private Object delete(Req r) {
        Bottle b = bottle(r.paramInt("id"));
        if (b.owner == r.user.id) {
            removeBottle(b);
        } else if (mine(r.user.id).remove(b.id) == null) {
            throw new ApiError(ApiError.FORBIDDEN, "只能删除自己的瓶子");
        }
        return null;
    }

    private void removeBottle(Bottle b) {
        bottles.remove(b.id);
        comments.values().removeIf(c -> c.bottleId == b.id);
        for (LinkedHashMap<Integer, Held> m : held.values()) m.remove(b.id);
    }

    /** Drops everything of a deleted account. */
    void removeUser(int userId) {
        for (Bottle b : new ArrayList<>(bottles.values())) if (b.owner == userId) removeBottle(b);
        held.remove(userId);
        daily.remove(userId);
    }

    private Object addComment(Req r) {
        State.User u = r.user;
        Bottle b = bottle(r.needInt("moment_id"));
        String content = r.need("content");
        if (content.codePointCount(0, content.length()) > 300) throw ApiError.bad("评论最多300字");
        int parentId = r.num("parent_id", 0);
        int targetId = r.num("target_id", 0);
        Comment target = null;
        if (targetId != 0) {
            target = comment(targetId);
            if (target.bottleId != b.id) throw ApiError.bad("评论不属于这个瓶子");
            // A reply always hangs under the top-level comment of its thread.
            parentId = target.parentId == 0 ? target.id : target.parentId;
        } else if (parentId != 0) {
            Comment p = comment(parentId);
            if (p.bottleId != b.id || p.parentId != 0) throw ApiError.bad("评论不属于这个瓶子");
            targetId = p.id;
            target = p;
        }
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.bottleId = b.id;
        c.userId = u.id;
        c.parentId = parentId;
        c.targetId = targetId;
        c.content = content;
        c.longitude = r.dbl("longitude", 0);
        c.latitude = r.dbl("latitude", 0);
        c.time = State.nowOffset();
        comments.put(c.id, c);
        Set<Integer> notify = new HashSet<>();
        notify.add(b.owner);
        if (target != null) notify.add(target.userId);
        notify.remove(u.id);
        for (int id : notify) {
            Held h = mine(id).get(b.id);
            if (h != null) h.unread++;
        }
        return Json.obj("id", c.id);
    }

    private Object deleteComment(Req r) {
        Comment c = comment(r.paramInt("id"));
        Bottle b = bottle(c.bottleId);
        if (c.userId != r.user.id && b.owner != r.user.id) throw new ApiError(ApiError.FORBIDDEN, "只能删除自己的评论");
        comments.remove(c.id);
        comments.values().removeIf(x -> x.parentId == c.id);
        return null;
    }

    private Object report(Req r, String type, int targetId) {
        String reason = r.need("reason");
        if (reason.equals("null")) throw ApiError.bad("请选择举报原因");
        s.reports.add(Json.obj("type", type, "reporter", r.user.id, "target", targetId, "reason", reason, "time", State.now()));
        return null;
    }
}
