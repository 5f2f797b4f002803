package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import j10.a_2;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import na.c_2;

import vv.b_2;

/**
 * The container of the mosaic rows for every mosaic type.
 */
@JsonInclude
@a_2
@c_2
public class MosaicRows implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @b_2
    @NotNull
    private Integer mosaicRowsXS;
    @JsonProperty
    @b_2
    @NotNull
    private Integer mosaicRowsS;
    @JsonProperty
    @b_2
    @NotNull
    private Integer mosaicRowsL;


    public MosaicRows() {
    }

    
    @lombok.Generated
    public static abstract class MosaicRowsBuilder<C extends MosaicRows, B extends MosaicRowsBuilder<C, B>> {
        
        private Integer mosaicRowsXS;
        
        private Integer mosaicRowsS;
        
        private Integer mosaicRowsL;
        
        public abstract C build();
        
        @JsonProperty
        
        public B mosaicRowsXS(final Integer mosaicRowsXS) {
            this.mosaicRowsXS = mosaicRowsXS;
            return self();
        }
        
        @JsonProperty
        
        public B mosaicRowsS(final Integer mosaicRowsS) {
            this.mosaicRowsS = mosaicRowsS;
            return self();
        }
        
        @JsonProperty
        
        public B mosaicRowsL(final Integer mosaicRowsL) {
            this.mosaicRowsL = mosaicRowsL;
            return self();
        }
        
        @SuppressWarnings(value = {"all"})
        public abstract B self();
        
        @Override
        public String toString() {
            return "MosaicRows.MosaicRowsBuilder(mosaicRowsXS=" + this.mosaicRowsXS + ", mosaicRowsS=" + this.mosaicRowsS + ", mosaicRowsL=" + this.mosaicRowsL + ")";
        }
    }

    @lombok.Generated
    public static final class MosaicRowsBuilderImpl extends MosaicRowsBuilder<MosaicRows, MosaicRowsBuilderImpl> {
        
        private MosaicRowsBuilderImpl() {
        }
        
        @SuppressWarnings(value = {"all"})
        @Override
        public MosaicRowsBuilderImpl self() {
            return this;
        }
        
        @SuppressWarnings(value = {"all"})
        @Override
        public MosaicRows build() {
            return new MosaicRows(this);
        }
    }

    @SuppressWarnings(value = {"all"})
    public MosaicRows(final MosaicRowsBuilder<?, ?> b) {
        this.mosaicRowsXS = b.mosaicRowsXS;
        this.mosaicRowsS = b.mosaicRowsS;
        this.mosaicRowsL = b.mosaicRowsL;
    }

    
    @lombok.Generated
    public static MosaicRowsBuilder<?, ?> builder() {
        return new MosaicRowsBuilderImpl();
    }

    
    @lombok.Generated
    public Integer getMosaicRowsL() {
        return this.mosaicRowsL;
    }
    
    @lombok.Generated
    public Integer getMosaicRowsS() {
        return this.mosaicRowsS;
    }
    
    @lombok.Generated
    public Integer getMosaicRowsXS() {
        return this.mosaicRowsXS;
    }
    
    @lombok.Generated
    @JsonProperty
    public MosaicRows setMosaicRowsL(final Integer mosaicRowsL) {
        this.mosaicRowsL = mosaicRowsL;
        return this;
    }
    
    @lombok.Generated
    @JsonProperty
    public MosaicRows setMosaicRowsS(final Integer mosaicRowsS) {
        this.mosaicRowsS = mosaicRowsS;
        return this;
    }
    
    @lombok.Generated
    @JsonProperty
    public MosaicRows setMosaicRowsXS(final Integer mosaicRowsXS) {
        this.mosaicRowsXS = mosaicRowsXS;
        return this;
    }
    
    @Override
    @lombok.Generated
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof MosaicRows))
            return false;
        final MosaicRows other = (MosaicRows) o;
        if (!other.canEqual((java.lang.Object) this))
            return false;
        final java.lang.Object this$mosaicRowsXS = this.getMosaicRowsXS();
        final java.lang.Object other$mosaicRowsXS = other.getMosaicRowsXS();
        if (this$mosaicRowsXS == null ? other$mosaicRowsXS != null : !this$mosaicRowsXS.equals(other$mosaicRowsXS))
            return false;
        final java.lang.Object this$mosaicRowsS = this.getMosaicRowsS();
        final java.lang.Object other$mosaicRowsS = other.getMosaicRowsS();
        if (this$mosaicRowsS == null ? other$mosaicRowsS != null : !this$mosaicRowsS.equals(other$mosaicRowsS))
            return false;
        final java.lang.Object this$mosaicRowsL = this.getMosaicRowsL();
        final java.lang.Object other$mosaicRowsL = other.getMosaicRowsL();
        if (this$mosaicRowsL == null ? other$mosaicRowsL != null : !this$mosaicRowsL.equals(other$mosaicRowsL))
            return false;
        return true;
    }
    
    @lombok.Generated
    public boolean canEqual(final Object other) {
        return other instanceof MosaicRows;
    }
    
    @Override
    @lombok.Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $mosaicRowsXS = this.getMosaicRowsXS();
        result = result * PRIME + ($mosaicRowsXS == null ? 43 : $mosaicRowsXS.hashCode());
        final java.lang.Object $mosaicRowsS = this.getMosaicRowsS();
        result = result * PRIME + ($mosaicRowsS == null ? 43 : $mosaicRowsS.hashCode());
        final java.lang.Object $mosaicRowsL = this.getMosaicRowsL();
        result = result * PRIME + ($mosaicRowsL == null ? 43 : $mosaicRowsL.hashCode());
        return result;
    }
    
    @Override
    @lombok.Generated
    public String toString() {
        return "MosaicRows(mosaicRowsXS=" + this.getMosaicRowsXS() + ", mosaicRowsS=" + this.getMosaicRowsS() + ", mosaicRowsL=" + this.getMosaicRowsL() + ")";
    }
}
