// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): the companion side
// (game categories, the application to become a companion, its review, the companion's skills).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The review of an application (outside the app): an application is approved a fixed time after
 * baby_apply accepted it, REVIEW seconds (system property "backend.reviewSeconds", default 60).
 * Until then applystatu_get answers "0" and the companion home shows "applying"; from then on
 * "1" and the skills. The log shows both steps ("[backend] application of user N ..."). On
 * approval the user's User.more gets role 1 and status "1" (what the Mine tab reads); while the
 * application waits, status is "0" and role stays 0.
 * Table "apply" (key = userId): userId, mobile, gameIds (category ids, comma separated),
 * idCardFace and idCardInverse (the OSS keys of the ID photos), created and reviewAt (epoch
 * seconds), status ("0" waiting, "1" approved).
 * Table "skill" (key = id, read by the Home tab): id, userId, gameCgyId (a seed category id),
 * categoryName, price (yuan per hour, whole number as text), rank, dateTime (the description,
 * JSON text [{"week": ...}]), orderSum, picture (its OSS key common/user/USERID/skill/ID/skill.jpg,
 * uploaded by the app after skill_add), created.
 * Failure codes of this part: 60 mobile not the account's, 61 wrong SMS code, 62 no game chosen,
 * 63 ID photos not uploaded, 64 no such skill of the caller, 65 not an approved companion,
 * 66 unknown category, 67 bad price, 68 empty rank, 69 the category's skill exists already.
 */
public class CompanionActions {
    static final String BUCKET = "qydj";
    private static final Timer REVIEWS = new Timer("application review", true);

    public static void register(BackendServer s) {
        s.on("user", "category_get", CompanionActions::categoryGet);
        s.on("user", "baby_apply", CompanionActions::babyApply);
        s.on("user", "applystatu_get", CompanionActions::applyStatuGet);
        s.on("user", "skill_get", CompanionActions::skillGet);
        s.on("user", "skill_add", CompanionActions::skillAdd);
        s.on("user", "skill_update", CompanionActions::skillUpdate);
        s.on("user", "skill_delete", CompanionActions::skillDelete);
    }

    /** type (0 online, 1 offline, 2 board games) -> [ApplyGameBean {id, gameId, gameName}]. */
    static Object categoryGet(Request r) {
        JSONArray games = new JSONArray();
        for (Object o : r.store.seedList("categories")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("type").equals(r.get("type"))) {
                JSONObject game = new JSONObject(true);
                game.put("id", c.getIntValue("id"));
                game.put("gameId", c.getIntValue("gameId"));
                game.put("gameName", c.getString("gameName"));
                games.add(game);
            }
        }
        return games;
    }

    /**
     * mobile, captcha (the code captcha_get sent to it, no type), gameIds -> "" ; the ID photos
     * must be in the bucket under common/user/USERID/IDFrontage.jpg and IDBehind.jpg. The
     * application waits for its review (see the top).
     */
    static Object babyApply(Request r) throws Failure {
        User u = r.user;
        if (!u.mobile.equals(r.get("mobile"))) {
            throw new Failure("60", "手机号应与账号一致");
        }
        if (!r.store.takeSms(u.mobile, "", r.get("captcha"))) {
            throw new Failure("61", "验证码错误");
        }
        String gameIds = r.need("gameIds", "62", "请至少选择一个游戏");
        for (String id : gameIds.split(",")) {
            if (category(r.store, id) == null) {
                throw new Failure("62", "请至少选择一个游戏");
            }
        }
        String face = "common/user/" + u.userId + "/IDFrontage.jpg";
        String inverse = "common/user/" + u.userId + "/IDBehind.jpg";
        if (r.store.object(BUCKET, face) == null || r.store.object(BUCKET, inverse) == null) {
            throw new Failure("63", "请上传身份证照片");
        }
        long now = System.currentTimeMillis() / 1000;
        long review = Long.parseLong(System.getProperty("backend.reviewSeconds", "60"));
        JSONObject row = new JSONObject(true);
        row.put("userId", u.userId);
        row.put("mobile", u.mobile);
        row.put("gameIds", gameIds);
        row.put("idCardFace", face);
        row.put("idCardInverse", inverse);
        row.put("created", now);
        row.put("reviewAt", now + review);
        row.put("status", "0");
        r.store.table("apply").put(u.userId, row);
        u.more.put("status", "0");
        System.out.println("[backend] application of user " + u.userId + " received, approved in " + review + " s");
        Store store = r.store;
        REVIEWS.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (store) {
                    approve(store, u, row);
                }
            }
        }, review * 1000);
        return null;
    }

    private static void approve(Store store, User u, JSONObject row) {
        if (store.table("apply").get(u.userId) != row) {
            return;
        }
        row.put("status", "1");
        u.more.put("role", 1);
        u.more.put("status", "1");
        System.out.println("[backend] application of user " + u.userId + " approved");
    }

    /** (logged in) -> "1" when the caller is an approved companion, else "0". */
    static Object applyStatuGet(Request r) {
        return approved(r.user) ? "1" : "0";
    }

    /** (logged in) -> [BabySkillBean {id, gameCgyId, categoryName, price, rank, dateTime, orderSum}]. */
    static Object skillGet(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject skill : r.store.table("skill").values()) {
            if (r.user.userId.equals(skill.getString("userId"))) {
                JSONObject bean = new JSONObject(true);
                for (String name : new String[]{"id", "gameCgyId", "categoryName", "price", "rank", "dateTime", "orderSum"}) {
                    bean.put(name, skill.getString(name));
                }
                list.add(bean);
            }
        }
        return list;
    }

    /** gameCgyId, categoryName, rank, dateTime, price -> the new skill's id (text). */
    static Object skillAdd(Request r) throws Failure {
        if (!approved(r.user)) {
            throw new Failure("65", "审核通过后才能添加技能");
        }
        JSONObject category = category(r.store, r.get("gameCgyId"));
        if (category == null) {
            throw new Failure("66", "请选择技能");
        }
        for (JSONObject skill : r.store.table("skill").values()) {
            if (r.user.userId.equals(skill.getString("userId")) && category.getString("id").equals(skill.getString("gameCgyId"))) {
                throw new Failure("69", "该技能已添加");
            }
        }
        String id = r.store.newId("skill");
        JSONObject skill = new JSONObject(true);
        skill.put("id", id);
        skill.put("userId", r.user.userId);
        skill.put("gameCgyId", category.getString("id"));
        skill.put("categoryName", category.getString("gameName"));
        skill.put("orderSum", 0);
        skill.put("picture", "common/user/" + r.user.userId + "/skill/" + id + "/skill.jpg");
        skill.put("created", System.currentTimeMillis() / 1000);
        edit(r, skill);
        r.store.table("skill").put(id, skill);
        return id;
    }

    /** id, price, rank, dateTime (the category stays) -> "". */
    static Object skillUpdate(Request r) throws Failure {
        edit(r, ownSkill(r));
        return null;
    }

    /** id -> "". */
    static Object skillDelete(Request r) throws Failure {
        r.store.table("skill").remove(ownSkill(r).getString("id"));
        return null;
    }

    /** Checks and sets price, rank and dateTime of the skill row. */
    private static void edit(Request r, JSONObject skill) throws Failure {
        String price = r.get("price");
        if (price == null || !price.matches("[1-9]\\d*")) {
            throw new Failure("67", "请输入价格");
        }
        String rank = r.need("rank", "68", "请输入段位");
        skill.put("price", price);
        skill.put("rank", rank);
        skill.put("dateTime", r.get("dateTime") == null ? "[]" : r.get("dateTime"));
    }

    private static JSONObject ownSkill(Request r) throws Failure {
        JSONObject skill = r.store.table("skill").get(r.get("id"));
        if (skill == null || !r.user.userId.equals(skill.getString("userId"))) {
            throw new Failure("64", "技能不存在");
        }
        return skill;
    }

    private static boolean approved(User u) {
        return "1".equals(String.valueOf(u.more.get("role")));
    }

    /** The seed category with this id, or null. */
    private static JSONObject category(Store store, String id) {
        for (Object o : store.seedList("categories")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("id").equals(id)) {
                return c;
            }
        }
        return null;
    }
}
