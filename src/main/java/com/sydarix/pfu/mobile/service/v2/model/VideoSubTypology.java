/*
 * Lists video sub-types whose JSON form is their string value, which for every constant equals its
 * name. fromValue maps that text back to a constant when JSON is read.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum VideoSubTypology 
{
    PLAIN( "PLAIN" ),
    EPISODE( "EPISODE" ),
    TRAILER( "TRAILER" ),
    CLIP( "CLIP" ),
    EXCLUSIVE( "EXCLUSIVE" ),
    WEB_SERIES( "WEB_SERIES" ),
    CAPSULE( "CAPSULE" ),
    EXCLUSIVITY( "EXCLUSIVITY" ),
    MOVIE( "MOVIE" ),
    PERFORMANCE( "PERFORMANCE" ),
    DOCUMENTARY( "DOCUMENTARY" ),
    PREVIEW( "PREVIEW" ),
    EDITORIAL( "EDITORIAL" ),
    INTERVIEW( "INTERVIEW" ),
    SEGMENT( "SEGMENT" );

    private String value;

    VideoSubTypology( String value )
    {
       this.value = value;
    }

    @Override
    public String toString()
    {
        return String.valueOf( value );
    }

    /**
     * Compares the text case-sensitively against each value in declaration order. It returns null
     * for unknown or null text instead of throwing, so unrecognized JSON text becomes null.
     */
    @JsonCreator
    public static VideoSubTypology fromValue( String text )
    {
        for( VideoSubTypology b : VideoSubTypology.values() )
        {
            if( String.valueOf( b.value ).equals( text ) )
                return b;
        }

        return null;
    }

    @JsonValue
    public String getValue()
    {
        return this.value;
    }
}
