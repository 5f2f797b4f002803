package vv;

/** Documentation marker of the services' API models; it carries no behaviour. */
public @interface a_2 {
}
