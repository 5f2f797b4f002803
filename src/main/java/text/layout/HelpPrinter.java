/*
 * Formats command-line option help. Each option gets a left column with its short and long names
 * and an "<arg>" marker, padded to the widest column, followed by its description wrapped to a
 * width. renderOptions builds every left column in a first pass to find that width. A second pass
 * pads each column, appends the description and breaks lines through findWrapPos and rtrim,
 * indenting continuation lines to the description column. Prefixes, the newline text and the sort
 * comparator are read from fields and cast where they are used.
 */
package text.layout;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import cli.Option;
import cli.Options;

public final class HelpPrinter {
    public int width;

    public int leftPad;

    public int descPad;

    public Object argNameSep;

    public Object newLine;

    public Object optPrefix;

    public Object longOptPrefix;

    public Serializable syntaxPrefix;

    public Object optionComparator;

    /**
     * The caption selection that a provider and its quality controller share: the session that
     * plays, the player handle, the chosen caption index and its text track, and the embedded
     * (CEA-608/708) text track.
     */
    public Object player;

    public Object trackInfo;

    public int currentIndex;

    public int rendererIndex;

    public int embeddedCaptionTrack;

    /**
     * Builds a run of len spaces; a len of zero gives an empty string.
     */
    public static String createPadding(int len) {
        StringBuffer stringBuffer = new StringBuffer(len);

        for (int i = 0; i < len; ++i) {
            stringBuffer.append(' ');
        }

        return stringBuffer.toString();
    }

    /**
     * Returns the index at which to cut text so the first piece fits in width, or -1 when nothing
     * needs cutting or no break exists. A newline within width wins and the cut falls just after
     * it. Next comes a tab within width, then the last space, newline or carriage return at or
     * before width. For example, width 10 and "alpha beta gamma" find the space at 10 and cut
     * before it.
     */
    public static int findWrapPos(int width, String text) {
        int pos = text.indexOf('\n', 0);
        int notFound = -1;
        int index;
        if (pos != -1 && pos <= width) {
            index = pos + 1;
            return index;
        } else {
            index = text.indexOf('\t', 0);
            if (index != -1 && index <= width) {
                index += 1;
            } else {
                if (width >= text.length()) {
                    return -1;
                }

                // look backwards for the last whitespace within the width
                for (pos = width; pos >= 0; --pos) {
                    char c = text.charAt(pos);
                    if (c == ' ' || c == '\n' || c == '\r') {
                        break;
                    }
                }

                // A break at index 0 is not usable, so the search moves past width; if no
                // whitespace follows, the result is -1.
                if (pos > 0) {
                    index = pos;
                } else {
                    // no usable break before the width, so break at the next whitespace after it
                    for (pos = width; pos < text.length(); ++pos) {
                        char c = text.charAt(pos);
                        if (c == ' ' || c == '\n' || c == '\r') {
                            break;
                        }
                    }

                    index = notFound;
                    if (pos != text.length()) {
                        index = pos;
                    }
                }
            }

            return index;
        }
    }

    /**
     * Removes trailing whitespace only; null and empty strings come back unchanged.
     */
    public static String rtrim(String text) {
        if (text != null) {
            if (text.length() == 0) {
                return text;
            } else {
                int pos;
                for (pos = text.length(); pos > 0 && Character.isWhitespace(text.charAt(pos - 1)); --pos) {
                }

                String newText = text.substring(0, pos);
                return newText;
            }
        } else {
            return text;
        }
    }

    /**
     * Renders every option in options.optionMap into one string and prints it with a final
     * println. Options are separated by newLine, and no separator follows the last option.
     */
    public final void renderOptions(PrintWriter pw, int width, Options options, int leftPad, int descPad) {
        StringBuffer sb = new StringBuffer();

        String lpad = createPadding(leftPad);
        String dpad = createPadding(descPad);

        int max = 0;
        List prefixList = new ArrayList();

        List optList = new ArrayList(options.optionMap.values());

        // Both passes walk optList in this sorted order, so the prefixes and options stay paired.
        Collections.sort(optList, (Comparator) optionComparator);

        for (Object obj : optList) {
            Option option = (Option) obj;
            StringBuffer optBuf = new StringBuffer(8);

            // Long-only options get three extra spaces so their long names line up with those
            // after a one-character prefix, a one-character name and a comma.
            if (option.opt == null) {
                optBuf.append(lpad).append("   " + (String) longOptPrefix).append(option.longOpt);
            } else {
                optBuf.append(lpad).append((String) optPrefix).append(option.opt);

                if (option.longOpt != null) {
                    optBuf.append(',').append((String) longOptPrefix).append(option.longOpt);
                }
            }

            int nArgs = option.argCount;
            // An argCount above zero or equal to -2 adds the fixed "<arg>" label; option-specific
            // names are not printed.
            if ((nArgs > 0) || (nArgs == -2)) {

                optBuf.append(" <");

                optBuf.append("arg");

                optBuf.append(">");
            }

            prefixList.add(optBuf);
            max = optBuf.length() > max ? optBuf.length()
                    : max;
        }
        int x = 0;
        for (Iterator i = optList.iterator(); i.hasNext();) {
            Option option = (Option) i.next();
            // x indexes the prefixes built in the first pass, in step with the iterator.
            StringBuffer optBuf = new StringBuffer(prefixList.get(x++).toString());

            if (optBuf.length() < max) {
                optBuf.append(createPadding(max - optBuf.length()));
            }
            optBuf.append(dpad);

            // Continuation lines start at the description column; for example, max 12 and descPad
            // 3 give 15.
            int nextLineTabStop = max + descPad;

            if (option.description != null) {
                optBuf.append(option.description);
            }

            String text = optBuf.toString();
            int pos = findWrapPos(width, text);
            if (pos != -1) {
                sb.append(rtrim(text.substring(0, pos)));
                sb.append((String) newLine);

                // If that column would reach the width, continuation lines fall back to a
                // one-space indent so the text still has room.
                if (nextLineTabStop >= width) {
                    nextLineTabStop = 1;
                }

                // continuation lines are indented to the description column
                String padding = createPadding(nextLineTabStop);

                while (true) {
                    text = padding + text.substring(pos).trim();
                    pos = findWrapPos(width, text);

                    if (pos == -1) {
                        sb.append(text);
                        break;
                    }

                    // When the only break found is the last indent space, the cut would leave the
                    // text unchanged and loop forever, so the line is cut at width instead.
                    if (text.length() > width && pos == nextLineTabStop - 1) {
                        pos = width;
                    }

                    sb.append(rtrim(text.substring(0, pos)));
                    sb.append((String) newLine);
                }
            } else {
                sb.append(rtrim(text));
            }

            if (i.hasNext()) {
                sb.append((String) newLine);
            }
        }

        pw.println(sb.toString());
    }
}
