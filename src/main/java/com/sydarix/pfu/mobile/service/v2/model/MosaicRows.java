/*
 * Carries three optional Integer fields, screenSizeXS, screenSizeS and screenSizeL, as an
 * EntityObject subtype chosen during JSON reading by its "discriminator" property. Values arrive
 * through chained setters or through builder(), whose builder extends the EntityObject builder and
 * is passed to the builder-taking constructor, which fills the superclass part first and then
 * copies the three numbers. No range or null checks apply, so any Integer, including null or a
 * negative one, is stored as given. equals and hashCode combine the superclass result with the
 * three values.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidocs.ApiModel;

import java.util.Objects;

import datamodel.Data;

import exposure.Described;

@Data
@ApiModel(
)
@JsonInclude
@JsonTypeInfo(
    use=JsonTypeInfo.Id.NAME, 
    include=JsonTypeInfo.As.PROPERTY, 
    property="discriminator", 
    visible=true
)
public class MosaicRows extends EntityObject {	
	private static final long serialVersionUID = 1L;
		
	@Described
	@JsonProperty
	private Integer screenSizeXS;
	
	@Described
	@JsonProperty
	private Integer screenSizeS;

	@Described
	@JsonProperty
	private Integer screenSizeL;
	
	public MosaicRows() {
	}

	public static MosaicRows.MosaicRowsBuilder<?, ?> builder() {
        return new MosaicRows.MosaicRowsBuilderImpl();
    }

    /**
     * B is the concrete builder type and C the built type; both pass up to the EntityObject
     * builder so its setters chain into these.
     */
    public static abstract class MosaicRowsBuilder<C extends MosaicRows, B extends MosaicRows.MosaicRowsBuilder<C, B>> extends EntityObject.EntityObjectBuilder<C, B> {
        private Integer screenSizeXS;
        private Integer screenSizeS;
        private Integer screenSizeL;

        @JsonProperty
        public B screenSizeXS(Integer screenSizeXS) {
            this.screenSizeXS = screenSizeXS;
            return self();
        }

        @JsonProperty
        public B screenSizeS(Integer screenSizeS) {
            this.screenSizeS = screenSizeS;
            return self();
        }

        @JsonProperty
        public B screenSizeL(Integer screenSizeL) {
            this.screenSizeL = screenSizeL;
            return self();
        }

        @Override
        public abstract B self();

        /**
         * Left abstract here; MosaicRowsBuilderImpl supplies it by calling the builder-taking
         * constructor.
         */
        @Override
        public abstract C build();

        @Override
        public String toString() {
            return "MosaicRows.MosaicRowsBuilder(super=" + super.toString()
                    + ", screenSizeXS=" + this.screenSizeXS
                    + ", screenSizeS=" + this.screenSizeS
                    + ", screenSizeL=" + this.screenSizeL + ")";
        }
    }

    public static final class MosaicRowsBuilderImpl extends MosaicRows.MosaicRowsBuilder<MosaicRows, MosaicRows.MosaicRowsBuilderImpl> {
        private MosaicRowsBuilderImpl() {
        }

        @Override
        public MosaicRows.MosaicRowsBuilderImpl self() {
            return this;
        }

        @Override
        public MosaicRows build() {
            return new MosaicRows(this);
        }
    }

    public MosaicRows(MosaicRows.MosaicRowsBuilder<?, ?> b) {
        // Must come first, as Java requires; it sets the EntityObject part from the same builder.
        super(b);
        this.screenSizeXS = b.screenSizeXS;
        this.screenSizeS = b.screenSizeS;
        this.screenSizeL = b.screenSizeL;
    }

    public Integer getScreenSizeXS() {
        return this.screenSizeXS;
    }

    public Integer getScreenSizeS() {
        return this.screenSizeS;
    }

    public Integer getScreenSizeL() {
        return this.screenSizeL;
    }

    @JsonProperty
    public MosaicRows setScreenSizeXS(Integer screenSizeXS) {
        this.screenSizeXS = screenSizeXS;
        return this;
    }

    @JsonProperty
    public MosaicRows setScreenSizeS(Integer screenSizeS) {
        this.screenSizeS = screenSizeS;
        return this;
    }

    @JsonProperty
    public MosaicRows setScreenSizeL(Integer screenSizeL) {
        this.screenSizeL = screenSizeL;
        return this;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof MosaicRows;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MosaicRows)) return false;
        MosaicRows other = (MosaicRows) o;
        // Asking the other side's canEqual keeps equality symmetric if a subclass narrows it.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        // Objects.equals treats two nulls as equal and compares Integer values rather than
        // identity, so two separately boxed 1000s are equal.
        if (!Objects.equals(this.getScreenSizeXS(), other.getScreenSizeXS())) return false;
        if (!Objects.equals(this.getScreenSizeS(), other.getScreenSizeS())) return false;
        if (!Objects.equals(this.getScreenSizeL(), other.getScreenSizeL())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 59;
        // Starting from super.hashCode() keeps the hash in step with equals, which also checks the
        // superclass.
        int result = super.hashCode();
        Integer screenSizeXS = this.getScreenSizeXS();
        // With super giving h and all three sizes null, result = h*205379 + 43*(59*59+59+1) =
        // h*205379 + 152263, wrapping on int overflow.
        result = result * prime + (screenSizeXS == null ? 43 : screenSizeXS.hashCode());
        Integer screenSizeS = this.getScreenSizeS();
        result = result * prime + (screenSizeS == null ? 43 : screenSizeS.hashCode());
        Integer screenSizeL = this.getScreenSizeL();
        result = result * prime + (screenSizeL == null ? 43 : screenSizeL.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MosaicRows(super=" + super.toString()
                + ", screenSizeXS=" + this.getScreenSizeXS()
                + ", screenSizeS=" + this.getScreenSizeS()
                + ", screenSizeL=" + this.getScreenSizeL() + ")";
    }
}
