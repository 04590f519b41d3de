// Stand-in for Google's UMP FormError: why a consent step failed.
package forms;

public final class FormResult {
    public final int code;
    public final String message;

    public FormResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
