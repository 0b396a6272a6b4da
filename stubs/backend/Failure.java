// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): a refused request.
package backend;

/**
 * A failed check. The answer carries this code and desc; the app toasts desc for codes above 6
 * and treats code "6" as a login elsewhere.
 */
public class Failure extends Exception {
    public final String code;
    public final String desc;

    public Failure(String code, String desc) {
        super(code + " " + desc);
        this.code = code;
        this.desc = desc;
    }
}
