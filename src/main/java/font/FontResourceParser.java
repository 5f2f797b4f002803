/*
 * Reads a font-family XML resource into one of two entry shapes. When authority, package and query
 * are all given it builds a provider request; otherwise it builds a list of per-font file entries.
 * Certificates for a provider request come from a resource array and are Base64-decoded.
 * skipElement steps over unwanted subtrees so parsing stays aligned with the nesting depth.
 */
package font;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.R;
import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry;
import androidx.core.provider.FontRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class FontResourceParser {

    /**
     * Throws when the document has no start tag or the root is not font-family. Returns null when
     * the family lists no font children.
     */
    public static FamilyResourceEntry parseFontFamily(
            XmlResourceParser parser, Resources resources)
            throws
            IOException,
            XmlPullParserException {
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // require throws XmlPullParserException unless the first tag is named font-family.
        parser.require(XmlPullParser.START_TAG, null, "font-family");

        if (parser.getName().equals("font-family")) {
            TypedArray array =
                    resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily);
            String authority = array.getString(0);
            String providerPackage = array.getString(4);
            String query = array.getString(5);
            int certificatesId = array.getResourceId(1, 0);
            // A missing attribute falls back to style 1 and weight 500.
            int style = array.getInteger(2, 1);
            int weight = array.getInteger(3, 500);
            String variationSettings = array.getString(6);
            array.recycle();

            // All three provider attributes are needed; if any is missing, the family is read as
            // local font files.
            if (authority != null && providerPackage != null && query != null) {
                // The provider form uses only the attributes, so any child elements are skipped.
                while (parser.next() != XmlPullParser.END_TAG) {
                    skipElement(parser);
                }

                final List<List<byte[]>> certs = loadCertificateArrays(resources, certificatesId);
                FontRequest providerRequest = new FontRequest(authority, providerPackage, query, certs);
                return new ProviderResourceEntry(providerRequest, style, weight, variationSettings);
            } else {
                final List<FontFileResourceEntry> fonts = new ArrayList<>();
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if (parser.getName().equals("font")) {
                        array = resources.obtainAttributes(Xml.asAttributeSet(parser),
                                R.styleable.FontFamilyFont);
                        // Each font attribute has two indexes. The first is used when present and
                        // the second is the fallback, for example a weight of 400 when neither is
                        // set.
                        int weightAttr = array.hasValue(8) ? 8 : 1;
                        int weightVal =
                                array.getInt(weightAttr, 400);

                        int italicAttr = array.hasValue(6) ? 6 : 2;
                        // The font counts as italic only when the value is exactly 1.
                        boolean isItalic = (1 == array.getInt(italicAttr, 0));

                        int ttcIndexAttr = array.hasValue(9) ? 9 : 3;
                        final int ttcIndexVal =
                                array.getInt(ttcIndexAttr, 0);
                        int resourceAttr = array.hasValue(7) ? 7 : 4;
                        final String filename = array.getString(resourceAttr);

                        final int id;
                        final String path;
                        int idAttr = array.hasValue(5) ? 5 : 0;
                        id = array.getResourceId(idAttr, 0);
                        path = array.getString(idAttr);
                        array.recycle();
                        // Consumes the font element's children so the outer loop resumes at the
                        // next sibling.
                        while (parser.next() != XmlPullParser.END_TAG) {
                            skipElement(parser);
                        }
                        fonts.add(new FontFileResourceEntry(path, weightVal, isItalic, filename, ttcIndexVal,
                                id));
                    } else {
                        skipElement(parser);
                    }
                }
                // A family with no font children falls through to the null return.
                if (!fonts.isEmpty()) {
                    return new FontFamilyFilesResourceEntry(
                            fonts.toArray(new FontFileResourceEntry[0]));
                }
            }
        } else {
            skipElement(parser);
        }

        return null;
    }

    /**
     * Returns one list per certificate set, and an empty list for id 0 or an empty array. When the
     * first item is a reference, the array is read as an array of string arrays; otherwise the
     * resource itself is one string array.
     */
    public static List<List<byte[]>> loadCertificateArrays(Resources resources,
            int certificatesId) {
        if (certificatesId == 0) {
            return Collections.emptyList();
        }
        final TypedArray array = resources.obtainTypedArray(certificatesId);
        try {
            if (array.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> result = new ArrayList<>();
            boolean isArrayOfArrays =
                    array.getType(0) == TypedValue.TYPE_REFERENCE;
            if (isArrayOfArrays) {
                for (int i = 0; i < array.length(); i++) {
                    final int id = array.getResourceId(i, 0);
                    // Zero references are skipped, so the result can be shorter than the array.
                    if (id != 0) {
                        List<byte[]> certSet =
                                decodeCertificateSet(resources.getStringArray(id));
                        result.add(certSet);
                    }
                }
            } else {
                List<byte[]> certSet =
                        decodeCertificateSet(resources.getStringArray(certificatesId));
                result.add(certSet);
            }
            return result;
        } finally {
            // Recycles the array on every path, including the early empty return.
            array.recycle();
        }
    }

    private static List<byte[]> decodeCertificateSet(String[] certificateSet) {
        final List<byte[]> certSet = new ArrayList<>();
        for (String cert : certificateSet) {
            byte[] rawCert =
                    Base64.decode(cert, Base64.DEFAULT);
            certSet.add(rawCert);
        }
        return certSet;
    }

    // Skips past the end of the element whose start tag was just read.
    public static void skipElement(XmlResourceParser parser)
            throws
            IOException,
            XmlPullParserException {
        // Starts at depth 1 for the element already open. Nested start tags add one and end tags
        // subtract one, so the loop stops right after the matching end tag. Text and other events
        // leave the depth unchanged.
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
            }
        }
    }
}
