package com.sydarix.pfu.mobile.service.model;

/**
 * ErrorMessage: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class ErrorMessage extends BaseObject {
}
