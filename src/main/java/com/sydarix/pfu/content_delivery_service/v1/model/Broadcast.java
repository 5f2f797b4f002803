package com.sydarix.pfu.content_delivery_service.v1.model;

import java.io.Serializable;

import lombok.Data;

/** One broadcast of an audio show entity; the app reads none of its fields. */
@Data
public class Broadcast implements Serializable {
    private static final long serialVersionUID = 1L;
}
