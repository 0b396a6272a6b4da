// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): one request to an action.
package backend;

import java.util.Map;

/**
 * The form fields of one POST, the path it came on ("user" or "common") and the user whose
 * current token came with it (null on "common" without a valid token).
 */
public class Request {
    public final String path;
    public final String action;
    public final Map<String, String> form;
    public final User user;
    public final Store store;

    public Request(String path, String action, Map<String, String> form, User user, Store store) {
        this.path = path;
        this.action = action;
        this.form = form;
        this.user = user;
        this.store = store;
    }

    /** The field's value, or null when it was not sent. */
    public String get(String name) {
        return form.get(name);
    }

    /** The field's value, or the failure (code, desc) when it is missing or empty. */
    public String need(String name, String code, String desc) throws Failure {
        String value = form.get(name);
        if (value == null || value.isEmpty()) {
            throw new Failure(code, desc);
        }
        return value;
    }
}
