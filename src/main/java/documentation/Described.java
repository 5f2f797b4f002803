package documentation;

/** Documentation marker of the services' API models; it carries no behaviour. */
public @interface Described {
    String[] value() default {};
}
