package reports;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes a report file, as app.errorlog.ErrorLogger names it, into the process's temporary
 * directory (on Android, the app's cache directory). A null content writes nothing.
 */
public final class ReportFileWriter {
    private ReportFileWriter() {
    }

    public static void writeFile(String fileName, String content) throws IOException {
        if (content == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(System.getProperty("java.io.tmpdir"), fileName))) {
            writer.write(content);
        }
    }
}
