package com.sydarix.pfu.mobile.service.model;

/**
 * Content: the base of Audio and AudioStream; nothing in the tree reads fields of its own.
 */
public class Content extends BaseObject {

    public Content() {}

    public Content(ContentBuilder<?, ?> builder) {
        super(builder);
    }

    public abstract static class ContentBuilder<C extends Content, B extends ContentBuilder<C, B>>
            extends BaseObject.BaseObjectBuilder<C, B> {
    }
}
