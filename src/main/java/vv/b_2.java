package vv;

/** Documentation marker of the services' API models; it carries no behaviour. */
public @interface b_2 {
    String[] value() default {};
}
