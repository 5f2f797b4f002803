package cli;

/**
 * One command-line option as HelpPrinter lists it: its short and long names, its description and
 * how many arguments it takes (-2 for any number).
 */
public class Option {
    public String opt;
    public String longOpt;
    public String description;
    public int argCount;
}
