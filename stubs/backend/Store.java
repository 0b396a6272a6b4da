// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): its state, in memory.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the backend knows: users, SMS codes, issued OSS credentials, stored objects, the
 * seed lists, and named tables that other parts' actions keep for themselves. The server runs
 * each action while holding this object's lock.
 */
public class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JSONObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Map<String, JSONObject>> tables = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    /** SMS codes by mobile + "#" + type, the last code per mobile, and validated mobile#type. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsLast = new HashMap<>();
    private final Set<String> smsValid = new HashSet<>();
    /** Issued OSS credentials by security token. */
    private final Map<String, JSONObject> stsTokens = new HashMap<>();
    /** Stored objects by bucket + "/" + key, and their content types. */
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();

    public Store(String seedPath) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
    }

    /** A list of the seed file, e.g. "categories" or "banners"; empty when the file has none. */
    public synchronized JSONArray seedList(String name) {
        JSONArray list = seed.getJSONArray(name);
        return list == null ? new JSONArray() : list;
    }

    /** A named table of rows by id, made empty on first use. Insertion order is kept. */
    public synchronized Map<String, JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** The next id of a counter: 10001, 10002, ... per name. */
    public synchronized String newId(String name) {
        long id = lastIds.getOrDefault(name, 10000L) + 1;
        lastIds.put(name, id);
        return String.valueOf(id);
    }

    /** Random text of the given length from the given characters. */
    public static String random(String chars, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Seconds since the epoch. */
    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** The text as a whole number, or otherwise. */
    public static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The SHA-256 of the text in hex (the stand-in's signatures). */
    public static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String randomHex(int length) {
        return random("0123456789abcdef", length);
    }

    // ---- users

    public synchronized void addUser(User user) {
        users.put(user.userId, user);
    }

    public synchronized User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile != null && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** The user whose current token this is; an older token of the same user finds nobody. */
    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByInviteCode(String code) {
        for (User u : users.values()) {
            if (u.inviteCode != null && u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    // ---- SMS codes

    /** Makes a new 4-digit code for the mobile and type (replacing the older one) and logs it. */
    public synchronized String sendSms(String mobile, String type) {
        String code = random("0123456789", 4);
        smsCodes.put(mobile + "#" + type, code);
        smsLast.put(mobile, code);
        smsValid.remove(mobile + "#" + type);
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    /** The last code sent to the mobile, of any type; null when none was sent. */
    public synchronized String lastSms(String mobile) {
        return smsLast.get(mobile);
    }

    /** The types whose pending code for the mobile equals the given code; empty when none. */
    public synchronized List<String> smsTypes(String mobile, String code) {
        List<String> types = new ArrayList<>();
        if (code == null) {
            return types;
        }
        String prefix = mobile + "#";
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (e.getKey().startsWith(prefix) && e.getValue().equals(code)) {
                types.add(e.getKey().substring(prefix.length()));
            }
        }
        return types;
    }

    public synchronized void markSmsValid(String mobile, String type) {
        smsValid.add(mobile + "#" + type);
    }

    /** True when a code of this type was validated for the mobile; the code is used up then. */
    public synchronized boolean takeSmsValid(String mobile, String type) {
        if (!smsValid.remove(mobile + "#" + type)) {
            return false;
        }
        smsCodes.remove(mobile + "#" + type);
        return true;
    }

    /** Checks a code sent with an action (not through captcha_validate) and uses it up. */
    public synchronized boolean takeSms(String mobile, String type, String code) {
        String key = mobile + "#" + type;
        if (code == null || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        smsValid.remove(key);
        return true;
    }

    // ---- OSS credentials and objects

    public synchronized void addStsToken(JSONObject credentials) {
        stsTokens.put(credentials.getString("securityToken"), credentials);
    }

    /** The credentials issued with this security token, or null (also when expired). */
    public synchronized JSONObject stsToken(String securityToken) {
        JSONObject c = securityToken == null ? null : stsTokens.get(securityToken);
        if (c == null || c.getLongValue("expiresMillis") < System.currentTimeMillis()) {
            return null;
        }
        return c;
    }

    public synchronized void putObject(String bucket, String key, byte[] bytes, String contentType) {
        objects.put(bucket + "/" + key, bytes);
        objectTypes.put(bucket + "/" + key, contentType);
    }

    public synchronized byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public synchronized String objectType(String bucket, String key) {
        return objectTypes.get(bucket + "/" + key);
    }
}
