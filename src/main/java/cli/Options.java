package cli;

import java.util.LinkedHashMap;
import java.util.Map;

/** The options that HelpPrinter lists, by name. */
public class Options {
    public final Map<String, Option> optionMap = new LinkedHashMap<>();
}
