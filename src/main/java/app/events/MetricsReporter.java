/*
 * Declares four reporting calls that differ only in how many string values follow the name, from
 * one to four.
 */
package app.events;

public interface MetricsReporter {
    void reportStart(String name, String key, String value);

    void reportPair(String name, String value);

    void reportDetailed(String name, String key, String value, String detail, String extra);

    void reportQuad(String name, String key, String value, String detail);
}
