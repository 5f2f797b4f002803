package jsbridge;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): an object the page script
 * reaches under the name it carries.
 */
public abstract class NamedJsInterface {
    public String interfaceName;
}
