// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): the actions of the Home tab
// (banners, companions by category, coupon gift, user search, profiles, skills, reviews and tips).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads what other parts store; the names below are the contract with them.
 * <ul>
 * <li>Table "skill" (companion side, skill_add): id, userId, gameCgyId (= a seed category id),
 * categoryName, price (text, yuan per hour), rank, dateTime (JSON text of [{"week"}]),
 * orderSum (number of orders taken, kept by ordering).</li>
 * <li>Table "evaluate" (reviews of finished orders): id, orderId, userId (reviewer), babyUserId,
 * gameCgyId (the reviewed skill is the companion's skill in that category), anonymousFlag
 * ("1" shows the nickname, "0" anonymous), content, score (0 good, 1 medium, 2 bad), created
 * (epoch seconds).</li>
 * <li>Table "reward" (tips): id, orderId, graUserId (who tipped), begraUserId (the companion),
 * gameCgyId, money, created.</li>
 * <li>Table "coupon" (written here by coupon_grant, read by ordering and Mine): grantId, userId,
 * type, money, limitMoney, name, describe, endTime (epoch seconds), useFlag (0 unused, 1 used),
 * code.</li>
 * <li>User.more: "birthday" (yyyy-MM-dd), "star", "sign", "interest", "role" (1 companion),
 * "statusMod", "lastLoginTime" (epoch seconds; register time until the first login), and
 * "couponGranted" (set once the gift coupons were given).</li>
 * </ul>
 * Failure codes of this part: 30 unknown user, 31 unknown skill.
 */
public class HomeActions {
    /** Companions per category row on the home feed, and per page of the category search. */
    static final int HOME_PAGE = 3;
    static final int SEARCH_PAGE = 7;

    public static void register(BackendServer s) {
        s.on("user", "bannerlist_get", r -> r.store.seedList("banners"));
        s.on("user", "index_loadcatebaby", HomeActions::indexLoadCateBaby);
        s.on("user", "coupon_grant", HomeActions::couponGrant);
        s.on("user", "user_search", HomeActions::userSearch);
        s.on("user", "baby_search_comp", HomeActions::babySearchComp);
        s.on("user", "game_list", HomeActions::gameList);
        s.on("user", "user_detailed_info", HomeActions::userDetailedInfo);
        s.on("user", "baby_skill", HomeActions::babySkill);
        s.on("user", "areward_get", HomeActions::arewardGet);
        s.on("user", "baby_skill_evaluate", HomeActions::babySkillEvaluate);
    }

    /**
     * category (0 online, 1 offline, 2 board games), page -> {list: [HomeBabyBean]}, three skills
     * of the category a page; a page past the last starts again from the first ("换一批").
     */
    static Object indexLoadCateBaby(Request r) {
        List<JSONObject> skills = skillsOfType(r.store, r.get("category"));
        int pages = Math.max(1, (skills.size() + HOME_PAGE - 1) / HOME_PAGE);
        int page = (Store.number(r.get("page"), 1) - 1) % pages;
        JSONArray list = new JSONArray();
        for (JSONObject skill : page(skills, page + 1, HOME_PAGE)) {
            User owner = r.store.user(skill.getString("userId"));
            JSONObject baby = new JSONObject(true);
            baby.put("userId", owner.userId);
            baby.put("price", price(skill));
            baby.put("nickName", owner.nickName);
            baby.put("category", category(r.store, skill).getIntValue("type"));
            baby.put("userSkillId", skill.getString("id"));
            list.add(baby);
        }
        return listOf("list", list);
    }

    /**
     * (logged in) -> {total, list: [HomeDiscountBean]}: the seed's gift coupons, given to each
     * user once (stored in table "coupon"); total 0 afterwards.
     */
    static Object couponGrant(Request r) {
        JSONArray list = new JSONArray();
        if (r.user.more.get("couponGranted") == null) {
            r.user.more.put("couponGranted", Boolean.TRUE);
            long now = System.currentTimeMillis() / 1000;
            for (Object o : r.store.seedList("couponGifts")) {
                JSONObject gift = (JSONObject) o;
                JSONObject coupon = new JSONObject(true);
                coupon.put("grantId", r.store.newId("coupon"));
                coupon.put("userId", r.user.userId);
                coupon.put("type", gift.getIntValue("type"));
                coupon.put("money", gift.getIntValue("money"));
                coupon.put("limitMoney", gift.getIntValue("limitMoney"));
                coupon.put("name", gift.getString("name"));
                coupon.put("describe", gift.getString("describe"));
                coupon.put("endTime", now + gift.getLongValue("days") * 24 * 3600);
                coupon.put("useFlag", 0);
                coupon.put("code", Store.random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8));
                r.store.table("coupon").put(coupon.getString("grantId"), coupon);
                list.add(coupon);
            }
        }
        JSONObject data = listOf("list", list);
        data.put("total", list.size());
        return data;
    }

    /** nickName, page, pageSize -> {list: [SearchUserInfoBean]}: users whose nickname contains it. */
    static Object userSearch(Request r) {
        String text = r.get("nickName") == null ? "" : r.get("nickName").trim().toLowerCase();
        List<User> found = new ArrayList<>();
        for (User u : r.store.users()) {
            if (u.nickName != null && u.nickName.toLowerCase().contains(text)) {
                found.add(u);
            }
        }
        JSONArray list = new JSONArray();
        for (User u : page(found, Store.number(r.get("page"), 1), Store.number(r.get("pageSize"), 10))) {
            JSONObject bean = new JSONObject(true);
            bean.put("userId", u.userId);
            bean.put("birthday", age(u));
            bean.put("nickName", u.nickName);
            bean.put("sex", Store.number(u.sex, 0));
            bean.put("sign", text(u, "sign"));
            bean.put("lastLoginTime", lastLogin(u));
            List<String> photos = new ArrayList<>();
            for (JSONObject skill : skillsOf(r.store, u.userId)) {
                photos.add(gamePicture(category(r.store, skill).getString("gameId")));
            }
            bean.put("gamePhoto", String.join(",", photos));
            list.add(bean);
        }
        return listOf("list", list);
    }

    /**
     * page, category, and the filters sex_str ("0"/"1"), agegroup ("80", "90", "00": born in
     * that decade), gameIds (comma-separated gameIds) -> {list: [SearchBabyBean]}, seven a page.
     */
    static Object babySearchComp(Request r) {
        String sex = r.get("sex_str");
        String ageGroup = r.get("agegroup");
        Set<String> games = new LinkedHashSet<>();
        if (r.get("gameIds") != null && !r.get("gameIds").isEmpty()) {
            Collections.addAll(games, r.get("gameIds").split(","));
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject skill : skillsOfType(r.store, r.get("category"))) {
            User owner = r.store.user(skill.getString("userId"));
            if ((sex == null || sex.isEmpty() || sex.equals(owner.sex))
                    && (ageGroup == null || ageGroup.isEmpty() || bornIn(owner, ageGroup))
                    && (games.isEmpty() || games.contains(category(r.store, skill).getString("gameId")))) {
                found.add(skill);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject skill : page(found, Store.number(r.get("page"), 1), SEARCH_PAGE)) {
            User owner = r.store.user(skill.getString("userId"));
            JSONObject bean = new JSONObject(true);
            bean.put("skillId", skill.getString("id"));
            bean.put("userId", owner.userId);
            bean.put("activetime", lastLogin(owner));
            bean.put("orderCount", skill.getIntValue("orderSum"));
            bean.put("price", price(skill));
            bean.put("nickName", owner.nickName);
            bean.put("sex", owner.sex);
            bean.put("birthday", age(owner));
            bean.put("gameId", category(r.store, skill).getString("gameId"));
            bean.put("rank", skill.getString("rank"));
            list.add(bean);
        }
        return listOf("list", list);
    }

    /** type (category type) -> [BabySelectBean {gameId, gameName}]. */
    static Object gameList(Request r) {
        JSONArray games = new JSONArray();
        for (Object o : r.store.seedList("categories")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("type").equals(r.get("type"))) {
                JSONObject game = new JSONObject(true);
                game.put("gameId", c.getString("gameId"));
                game.put("gameName", c.getString("gameName"));
                games.add(game);
            }
        }
        return games;
    }

    /** userId -> UserInfoBean: the profile and the user's skills. */
    static Object userDetailedInfo(Request r) throws Failure {
        User u = r.store.user(r.get("userId"));
        if (u == null) {
            throw new Failure("30", "用户不存在");
        }
        JSONObject info = new JSONObject(true);
        info.put("userId", Store.number(u.userId, 0));
        info.put("statusMod", Store.number(text(u, "statusMod"), 0));
        info.put("nickName", u.nickName);
        info.put("sign", text(u, "sign"));
        info.put("sex", Store.number(u.sex, 0));
        info.put("birthday", age(u));
        info.put("lastLoginTime", lastLogin(u));
        info.put("star", text(u, "star"));
        info.put("interest", text(u, "interest"));
        info.put("role", Store.number(text(u, "role"), 0));
        JSONArray skills = new JSONArray();
        for (JSONObject skill : skillsOf(r.store, u.userId)) {
            JSONObject bean = new JSONObject(true);
            bean.put("id", skill.getString("id"));
            bean.put("categoryName", categoryName(r.store, skill));
            bean.put("gameCgyId", skill.getString("gameCgyId"));
            bean.put("price", price(skill));
            bean.put("rank", skill.getString("rank"));
            bean.put("orderSum", skill.getIntValue("orderSum"));
            bean.put("dateTime", dateTime(skill));
            skills.add(bean);
        }
        info.put("skills", skills);
        return info;
    }

    /** skillId -> ManitorBabySkillBean: the skill, its owner and its good-review rate. */
    static Object babySkill(Request r) throws Failure {
        JSONObject skill = r.store.table("skill").get(r.get("skillId"));
        if (skill == null) {
            throw new Failure("31", "技能不存在");
        }
        User owner = r.store.user(skill.getString("userId"));
        List<JSONObject> reviews = reviewsOf(r.store, skill);
        int good = 0;
        for (JSONObject review : reviews) {
            if (review.getIntValue("score") == 0) {
                good++;
            }
        }
        JSONObject bean = new JSONObject(true);
        bean.put("userId", Store.number(owner.userId, 0));
        bean.put("id", skill.getString("id"));
        bean.put("nickName", owner.nickName);
        bean.put("sex", Store.number(owner.sex, 0));
        bean.put("dateTime", dateTime(skill));
        bean.put("birthday", age(owner));
        bean.put("categoryName", categoryName(r.store, skill));
        bean.put("rank", skill.getString("rank"));
        bean.put("price", price(skill));
        bean.put("lastLoginTime", lastLogin(owner));
        bean.put("orderSum", skill.getIntValue("orderSum"));
        bean.put("goodEvaluate", reviews.isEmpty() ? 0 : good * 100 / reviews.size());
        bean.put("gameCgyId", skill.getString("gameCgyId"));
        bean.put("gameId", category(r.store, skill).getString("gameId"));
        bean.put("accid", owner.accid);
        return bean;
    }

    /**
     * babyUserId, gameCgyId -> {count, gratuityForms: [{statusMod, userId}]}: the users who tipped
     * the companion for that category, each once, in the order of their first tip.
     */
    static Object arewardGet(Request r) {
        Set<String> tippers = new LinkedHashSet<>();
        for (JSONObject reward : r.store.table("reward").values()) {
            if (reward.getString("begraUserId").equals(r.get("babyUserId"))
                    && reward.getString("gameCgyId").equals(r.get("gameCgyId"))) {
                tippers.add(reward.getString("graUserId"));
            }
        }
        JSONArray forms = new JSONArray();
        for (String userId : tippers) {
            JSONObject form = new JSONObject(true);
            form.put("statusMod", Store.number(text(r.store.user(userId), "statusMod"), 0));
            form.put("userId", Store.number(userId, 0));
            forms.add(form);
        }
        JSONObject data = new JSONObject(true);
        data.put("count", String.valueOf(tippers.size()));
        data.put("gratuityForms", forms);
        return data;
    }

    /** skillId, page, pageSize -> {total, list: [ManitoDiscussBean.ListBean]}, newest first. */
    static Object babySkillEvaluate(Request r) throws Failure {
        JSONObject skill = r.store.table("skill").get(r.get("skillId"));
        if (skill == null) {
            throw new Failure("31", "技能不存在");
        }
        List<JSONObject> reviews = reviewsOf(r.store, skill);
        Collections.reverse(reviews);
        reviews.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("created")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject review : page(reviews, Store.number(r.get("page"), 1), Store.number(r.get("pageSize"), 10))) {
            User reviewer = r.store.user(review.getString("userId"));
            JSONObject bean = new JSONObject(true);
            bean.put("anonymousFlag", Store.number(review.getString("anonymousFlag"), 0));
            bean.put("nickName", reviewer == null ? "" : reviewer.nickName);
            bean.put("userId", review.getString("userId"));
            bean.put("content", review.getString("content"));
            bean.put("created", review.getLongValue("created"));
            bean.put("score", review.getIntValue("score"));
            list.add(bean);
        }
        JSONObject data = listOf("list", list);
        data.put("total", String.valueOf(reviews.size()));
        return data;
    }

    // ---- helpers

    private static JSONObject listOf(String name, JSONArray list) {
        JSONObject data = new JSONObject(true);
        data.put(name, list);
        return data;
    }

    /** Items of the 1-based page; empty past the end. */
    private static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= items.size() || size <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static String text(User u, String key) {
        Object value = u == null ? null : u.more.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static long lastLogin(User u) {
        Object value = u.more.get("lastLoginTime");
        return value == null ? u.regTime : Long.parseLong(String.valueOf(value));
    }

    private static LocalDate birthday(User u) {
        try {
            return LocalDate.parse(text(u, "birthday"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The age in years as text (the app's "birthday" fields), "" without a birthday. */
    private static String age(User u) {
        LocalDate birthday = birthday(u);
        return birthday == null ? "" : String.valueOf(Period.between(birthday, LocalDate.now()).getYears());
    }

    /** Born in the decade "80" (1980-1989), "90" or "00" (2000-2009). */
    private static boolean bornIn(User u, String group) {
        LocalDate birthday = birthday(u);
        int decade = Store.number(group, -1);
        if (birthday == null || decade < 0) {
            return false;
        }
        int start = decade < 30 ? 2000 + decade : 1900 + decade;
        return birthday.getYear() >= start && birthday.getYear() <= start + 9;
    }

    static JSONObject category(Store store, JSONObject skill) {
        for (Object o : store.seedList("categories")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("id").equals(skill.getString("gameCgyId"))) {
                return c;
            }
        }
        return new JSONObject();
    }

    static String categoryName(Store store, JSONObject skill) {
        String name = skill.getString("categoryName");
        return name == null || name.isEmpty() ? category(store, skill).getString("gameName") : name;
    }

    static int price(JSONObject skill) {
        try {
            return (int) Double.parseDouble(skill.getString("price"));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JSONArray dateTime(JSONObject skill) {
        Object value = skill.get("dateTime");
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        try {
            JSONArray parsed = JSON.parseArray(String.valueOf(value));
            return parsed == null ? new JSONArray() : parsed;
        } catch (RuntimeException e) {
            return new JSONArray();
        }
    }

    /** The game's picture as the app keys it (common/sys/game/GAMEID/game.jpg). */
    private static String gamePicture(String gameId) {
        return "common/sys/game/" + gameId + "/game.jpg";
    }

    private static List<JSONObject> skillsOf(Store store, String userId) {
        List<JSONObject> skills = new ArrayList<>();
        for (JSONObject skill : store.table("skill").values()) {
            if (skill.getString("userId").equals(userId)) {
                skills.add(skill);
            }
        }
        return skills;
    }

    /** Skills whose category has this type (0, 1, 2), oldest first. */
    private static List<JSONObject> skillsOfType(Store store, String type) {
        List<JSONObject> skills = new ArrayList<>();
        for (JSONObject skill : store.table("skill").values()) {
            String skillType = category(store, skill).getString("type");
            if (skillType != null && skillType.equals(type) && store.user(skill.getString("userId")) != null) {
                skills.add(skill);
            }
        }
        return skills;
    }

    /** The reviews of orders of the skill's owner in the skill's category, in stored order. */
    private static List<JSONObject> reviewsOf(Store store, JSONObject skill) {
        List<JSONObject> reviews = new ArrayList<>();
        for (JSONObject review : store.table("evaluate").values()) {
            if (review.getString("babyUserId").equals(skill.getString("userId"))
                    && review.getString("gameCgyId").equals(skill.getString("gameCgyId"))) {
                reviews.add(review);
            }
        }
        return reviews;
    }
}
