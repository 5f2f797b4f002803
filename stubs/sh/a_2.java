package sh;

/**
 * Stand-in for a shortened interface of the JW Player SDK (not served here), under the name its
 * callers use: what the ad overlay's controls drive. ControlClickListener calls a (fullscreen),
 * b (collapse), c (expand), d (skip) and e (more information); AdOverlayView shows its information
 * button only when f answers true.
 */
public interface a_2 {
    void a();

    void b();

    void c();

    void d();

    void e();

    boolean f();
}
