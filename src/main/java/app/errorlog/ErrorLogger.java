/*
 * Writes one error message, with its time in epoch seconds, as a JSON file through
 * ReportFileWriter. Every exception is swallowed, so logging never throws to the caller.
 */
package app.errorlog;

import org.json.JSONException;
import org.json.JSONObject;

import reports.ReportFileWriter;

public abstract class ErrorLogger {
    public static void logError(String str) {
        try {
            // Integer division truncates, so 12,999 ms yields file name error_log_12.json.
            Long timestamp = System.currentTimeMillis() / 1000;
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("error_log_");
            stringBuffer.append(timestamp);
            stringBuffer.append(".json");
            String fileName = stringBuffer.toString();
            // timestamp is boxed from a primitive and is never null, so only a null message skips
            // the write.
            boolean shouldWrite = (str == null || timestamp == null) ? false : true;
            if (shouldWrite) {
                JSONObject jsonObject = new JSONObject();
                try {
                    if (timestamp != null) {
                        jsonObject.put("timestamp", timestamp);
                    }
                    jsonObject.put("error_message", str);
                } catch (JSONException unused) {
                    jsonObject = null;
                }
                ReportFileWriter.writeFile(fileName, jsonObject == null ? null : jsonObject.toString());
            }
        } catch (Exception unused) {
        }
    }
}
