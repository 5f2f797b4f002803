/*
 * Parses thumbnail VTT text into CaptionCue objects. parseVtt finds the next "-->" marker and
 * reads the timestamps on either side of it and the payload line after it. It builds a cue whose
 * url sits in the VTT url's directory, then cuts the text after the payload and loops.
 */
package app.captions;

import androidx.constraintlayout.solver.widgets.Rectangle;

import java.util.ArrayList;

public final class WebVttParser {
    /**
     * Converts hh:mm:ss.fff or mm:ss.fff to seconds, e.g. "01:02:03.5" gives 3600 + 120 + 3.5 =
     * 3723.5. A part that is not a number throws NumberFormatException.
     */
    public static double parseTimestamp(String str) {
        double parseDouble;
        int index;
        String[] split = str.split(":");
        if (split.length == 3) {
            parseDouble = Double.parseDouble(split[0]) * 3600.0d;
            index = 1;
        } else {
            parseDouble = 0.0d;
            index = 0;
        }
        return Double.parseDouble(split[index]) * 60.0d + Double.parseDouble(split[index + 1]) + parseDouble;
    }

    // Each cue names an image relative to the VTT url, optionally with a "#xywh=x,y,w,h" sprite region.
    public static void parseVtt(String str, String str2, ArrayList arrayList) {
        while (true) {
            int indexOf = str.indexOf("-->");
            if (indexOf != -1) {
                // The start time runs from the previous newline, or the text start, to the marker;
                // the end time runs to the next newline.
                int lastIndexOf = str.lastIndexOf(10, indexOf);
                if (lastIndexOf == -1) {
                    lastIndexOf = 0;
                }
                int indexOf2 = str.indexOf(10, indexOf);
                String trim = str.substring(lastIndexOf, indexOf).trim();
                String trim2 = str.substring(indexOf + 3, indexOf2).trim();
                double parseTimestamp = parseTimestamp(trim);
                double parseTimestamp2 = parseTimestamp(trim2);
                int indexOf3 = str.indexOf(10, indexOf2 + 1);
                if (indexOf3 == -1) {
                    indexOf3 = str.length();
                }
                String trim3 = str.substring(indexOf2, indexOf3).trim();
                int indexOf4 = trim3.indexOf("#xywh=");
                if (indexOf4 == -1) {
                    // The url is the VTT url up to its last slash plus the payload, e.g. a/b/t.vtt
                    // and img1.jpg give a/b/img1.jpg.
                    arrayList.add(new CaptionCue(parseTimestamp, parseTimestamp2, null, str2.substring(0, str2.lastIndexOf(47)) + "/" + trim3));
                } else {
                    Rectangle rectangle = new Rectangle();
                    int indexOf5 = trim3.indexOf(10, indexOf4);
                    if (indexOf5 == -1) {
                        indexOf5 = trim3.length();
                    }
                    // For sprite.jpg#xywh=0,90,160,90 the region is x 0, y 90, width 160, height
                    // 90, and the image name is sprite.jpg.
                    String[] split = trim3.substring(indexOf4 + 6, indexOf5).split(",");
                    rectangle.x = Integer.parseInt(split[0]);
                    rectangle.y = Integer.parseInt(split[1]);
                    rectangle.width = Integer.parseInt(split[2]);
                    rectangle.height = Integer.parseInt(split[3]);
                    String str3 = trim3.substring(0, indexOf4);
                    String trim4 = str3.substring(str3.lastIndexOf(10) + 1, indexOf4).trim();
                    arrayList.add(new CaptionCue(parseTimestamp, parseTimestamp2, rectangle, str2.substring(0, str2.lastIndexOf(47)) + "/" + trim4));
                }
                // Advances past the payload line.
                str = str.substring(indexOf3);
            } else {
                return;
            }
        }
    }
}
