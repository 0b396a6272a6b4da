// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): a user account.
package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * A user as the backend keeps it. Field names follow the app's JSON names. Parts that need more
 * per-user values add fields here or keep them in "more".
 */
public class User {
    public String userId;
    public String mobile;
    public String password;
    public String nickName;
    public String sex;
    /** The current login token; null before the first login. */
    public String token;
    /** The IM account and its token. */
    public String accid;
    public String yunxinToken;
    /** This user's own invite code, and the userId of the user whose code was given at register. */
    public String inviteCode;
    public String inviterId;
    /** The push client id and device type from getui_bind. */
    public String clientId;
    public String deviceType;
    /** Register time, epoch seconds. */
    public long regTime;
    public final Map<String, Object> more = new HashMap<>();
}
