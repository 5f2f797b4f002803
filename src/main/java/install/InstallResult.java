/*
 * Immutable pair of an install outcome code and a message to show.
 */
package install;

public final class InstallResult {

    public final int code;
    public final String message;

    public InstallResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
