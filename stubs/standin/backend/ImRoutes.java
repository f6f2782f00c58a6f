// Stand-in for the app's own server (not available): chat rooms and identities.
//   POST api/user/im/room {target_info:[{uid,nickname}],bottle_id,scene,type}  {room_id}
//        One room per user pair and bottle (asking again gives the same room). The room id is a
//        numeric string; the IM stand-in makes the group on first use.
//        Who starts anonymous: the bottle's author as the bottle was thrown; the other member if
//        they asked for the room; everyone else not.
//        The room is the IM stand-in's group source (EMStandInServer): creator first, keyed by
//        hx_user_name, with the attributes nm_nickname, nm_avatar, gk_nickname, gk_avatar, is_nm,
//        hx_username, bottle_id, jiyu_userId as they were when the room was made.
//   POST api/bottle/identity/info {room_ids:[id]}  {"<room_id>":[IdentityInfolBean per member]} for
//        the rooms the caller is in (others are left out); anonymity as the IM group's is_nm says
//   POST api/bottle/identity/reveal {room_id:[id]} or {room_id:"id"}  the caller stops being
//        anonymous in those rooms (also its is_nm in the IM group, which tells the other member)
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.hyphenate.chat.EMStandInServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ImRoutes {
    private static final String[] ANON = {"神秘人", "路过的风", "匿名海鸟", "无名氏", "夜航船"};

    private final State s;
    private final BottleRoutes bottles;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, String> byKey = new LinkedHashMap<>();
    /** Room id -> the group source's answer; read by the IM stand-in without this server's lock. */
    private final Map<String, Map<String, Map<String, String>>> groups = new ConcurrentHashMap<>();
    private long nextRoom = 200000000000001L;

    private static final class Room {
        String id;
        int type;
        int bottleId;
        final Map<Integer, Member> members = new LinkedHashMap<>();
    }

    private static final class Member {
        boolean anonymous;
        String anonName;
        boolean blocked;
    }

    ImRoutes(State s, BottleRoutes bottles) {
        this.s = s;
        this.bottles = bottles;
        EMStandInServer.setGroupSource(groups::get);
    }

    void register(StandInBackend b) {
        b.route("POST", "api/user/im/room", true, this::room);
        b.route("POST", "api/bottle/identity/info", true, this::info);
        b.route("POST", "api/bottle/identity/reveal", true, this::reveal);
    }

    private Object room(Req r) {
        State.User me = r.user;
        JsonArray targets = r.body().has("target_info") && r.body().get("target_info").isJsonArray()
                ? r.body().getAsJsonArray("target_info") : new JsonArray();
        if (targets.size() != 1 || !targets.get(0).isJsonObject()) throw ApiError.bad("缺少聊天对象");
        JsonObject t = targets.get(0).getAsJsonObject();
        Integer uid = Req.toInt(t.get("uid"), "uid");
        if (uid == null) throw ApiError.bad("缺少聊天对象");
        State.User other = s.user(uid);
        if (other.id == me.id) throw ApiError.bad("不能和自己私聊!");
        int bottleId = r.num("bottle_id", 0);
        BottleRoutes.Bottle bottle = bottleId == 0 ? null : bottles.bottle(bottleId);
        String key = Math.min(me.id, other.id) + "-" + Math.max(me.id, other.id) + "-" + bottleId;
        String existing = byKey.get(key);
        if (existing != null) return Json.obj("room_id", existing);
        Room room = new Room();
        room.id = String.valueOf(nextRoom++);
        room.type = r.num("type", 1);
        room.bottleId = bottleId;
        for (State.User u : new State.User[]{me, other}) {
            Member m = new Member();
            if (bottle != null && bottle.owner == u.id) {
                m.anonymous = bottle.anonymous;
                m.anonName = bottle.anonName;
            } else {
                m.anonymous = u == me;
                m.anonName = ANON[s.random.nextInt(ANON.length)];
            }
            room.members.put(u.id, m);
        }
        Map<String, Map<String, String>> group = new LinkedHashMap<>();
        for (State.User u : new State.User[]{me, other}) {
            Member m = room.members.get(u.id);
            Map<String, String> a = new LinkedHashMap<>();
            a.put("nm_nickname", m.anonName == null ? "" : m.anonName);
            a.put("nm_avatar", "");
            a.put("gk_nickname", u.nickname);
            a.put("gk_avatar", u.avatarUrl);
            a.put("is_nm", String.valueOf(m.anonymous));
            a.put("hx_username", u.hxUserName);
            a.put("bottle_id", String.valueOf(bottleId));
            a.put("jiyu_userId", String.valueOf(u.id));
            group.put(u.hxUserName, a);
        }
        groups.put(room.id, group);
        rooms.put(room.id, room);
        byKey.put(key, room.id);
        return Json.obj("room_id", room.id);
    }

    private List<String> roomIds(Req r, String key) {
        JsonElement e = r.body().get(key);
        List<String> ids = new ArrayList<>();
        if (e == null || e.isJsonNull()) throw ApiError.bad("缺少参数 " + key);
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : List.of(e)) {
            if (!x.isJsonPrimitive()) throw ApiError.bad("参数 " + key + " 格式不正确");
            ids.add(x.getAsString());
        }
        return ids;
    }

    private Object info(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String id : roomIds(r, "room_ids")) {
            Room room = rooms.get(id);
            if (room == null || !room.members.containsKey(r.user.id)) continue;
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Member> e : room.members.entrySet()) {
                State.User u = s.users.get(e.getKey());
                Member m = e.getValue();
                Map<String, String> a = EMStandInServer.memberAttributes(id, u.hxUserName);
                boolean anon = a == null ? m.anonymous : !"false".equals(a.get("is_nm"));
                int otherId = 0;
                for (int x : room.members.keySet()) if (x != e.getKey()) otherId = x;
                list.add(Json.obj("anonymous", anon, "is_block", m.blocked, "target_user_id", otherId,
                        "type", room.type, "user_id", u.id, "user_nickname", anon ? m.anonName : u.nickname));
            }
            out.put(id, list);
        }
        return out;
    }

    private Object reveal(Req r) {
        List<String> ids = roomIds(r, "room_id");
        for (String id : ids) {
            Room room = rooms.get(id);
            if (room == null) throw ApiError.notFound("聊天不存在");
            if (!room.members.containsKey(r.user.id)) throw new ApiError(ApiError.FORBIDDEN, "你不在这个聊天中");
        }
        for (String id : ids) {
            rooms.get(id).members.get(r.user.id).anonymous = false;
            groups.get(id).get(r.user.hxUserName).put("is_nm", "false");
            EMStandInServer.setMemberAttributes(id, r.user.hxUserName, Map.of("is_nm", "false"));
        }
        return null;
    }
}
