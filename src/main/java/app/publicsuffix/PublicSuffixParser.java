/*
 * Decodes a compact, trie-encoded string of public suffix rules into an immutable map from suffix
 * to PublicSuffixType. parseRules walks the top-level nodes, and parseSegment handles each node
 * and its children recursively, keeping the labels of the current path on a shared stack.
 */
package app.publicsuffix;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.LinkedList;

public abstract class PublicSuffixParser {

    // Reads one node of the encoded suffix trie and returns how many characters it consumed.
    public static int parseSegment(LinkedList<StringBuilder> stack, String encoded, int start, ImmutableMap.Builder<String, PublicSuffixType> builder) {
        int length = encoded.length();
        int next;
        int index = start;
        char ch = 0;
        // Stops at the first terminator or at the end of the string.
        for (; index < length; index++) {
            ch = encoded.charAt(index);
            if (ch == '&' || ch == '?' || ch == '!' || ch == ':' || ch == ',') {
                break;
            }
        }
        // The label is reversed and pushed at the front, so joining the stack yields the current
        // node's name followed by its ancestors' names.
        stack.add(0, new StringBuilder(encoded.subSequence(start, index)).reverse());
        if (ch == '!' || ch == '?' || ch == ':' || ch == ',') {
            String domain = joiner.join(stack);
            if (domain.length() > 0) {
                // ':' and ',' mark private suffixes, '!' and '?' mark registry ones, and '&' adds
                // no entry.
                builder.put(domain, ch == ':' || ch == ',' ? PublicSuffixType.PRIVATE : PublicSuffixType.REGISTRY);
            }
        }
        next = index + 1;
        // '?' and ',' end a node with no children; otherwise children are parsed until one stops
        // on '?' or ',', which closes this level.
        if (ch != '?' && ch != ',') {
            while (next < length) {
                next += parseSegment(stack, encoded, next, builder);
                if (encoded.charAt(next) == '?' || encoded.charAt(next) == ',') {
                    next++;
                    break;
                }
            }
        }
        // Pops this label so that siblings do not inherit it.
        stack.remove(0);
        return next - start;
    }

    public static ImmutableMap parseRules(String encoded) {
        ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
        int i, length;
        length = encoded.length();
        for (i = 0; i < length; i += parseSegment(Lists.newLinkedList(), encoded, i, builder)) ;
        return builder.build();
    }

    public static final Joiner joiner = Joiner.on("");
}
