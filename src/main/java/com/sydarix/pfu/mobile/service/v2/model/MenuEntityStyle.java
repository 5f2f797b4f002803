/*
 * Holds the style of a menu entry (a background color string, a text color limited to two enum
 * constants, a list of background images and one header image) as a Serializable model bound to
 * JSON through Jackson annotations. Instances come either from the no-argument constructor with
 * chained setters, or from builder(), whose builder gathers values and passes itself to the
 * builder-taking constructor. That constructor freezes the collected images into a read-only list,
 * while setBackgroundImages stores whatever list it is given. equals, hashCode and toString read
 * all four fields through their getters.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import apidocs.ApiModel;

import jakarta.validation.Valid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import datamodel.Data;

import exposure.Described;
import exposure.ExposedModel;

@Data
@ExposedModel(
)
@ApiModel(
)
@JsonInclude
public class MenuEntityStyle implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Jackson reads and writes this enum through its string value rather than the constant name,
	 * though for both constants the two match.
	 */
	public static enum TextColorEnum {
		BLACK("BLACK"), 
		WHITE("WHITE");
		
		private String value;
		
		private TextColorEnum(String value) {
			this.value = value;
		}
		
		/**
		 * Scans the constants in order; any unknown text, including null, yields null rather than
		 * an exception, so a JSON "textColor" of "GREY" leaves textColor null.
		 */
		@JsonCreator
		public static TextColorEnum fromValue(String value) {
			for (TextColorEnum e: values()) {
				if (e.value.equals(value)) {
					return e;
				}
			}
			return null;
		} 
		
		@Override
		public String toString() {
			return String.valueOf(value);
		}
			
		@JsonValue
		public String getValue() {
			return value;
		}
	}
	
	@Described
	@JsonProperty
	private String backgroundColor;
	
	@Described
	@JsonProperty
	private TextColorEnum textColor; 

	@Described
	@JsonProperty
	@Valid
	private List<BaseImage> backgroundImages;
	
	@Described
	@JsonProperty
	@Valid
	private BaseImage headerImage;
	
	public MenuEntityStyle() {
	}
	
	/**
	 * Returns the only concrete builder; the wildcard types let callers chain calls without naming
	 * the generic parameters.
	 */
	public static MenuEntityStyle.MenuEntityStyleBuilder<?, ?> builder() {
        return new MenuEntityStyle.MenuEntityStyleBuilderImpl();
    }

    /**
     * C is the type built and B the concrete builder type; each setter returns self() so chained
     * calls keep the subclass builder type.
     */
    public static abstract class MenuEntityStyleBuilder<C extends MenuEntityStyle, B extends MenuEntityStyle.MenuEntityStyleBuilder<C, B>> {
        private String backgroundColor;
        private MenuEntityStyle.TextColorEnum textColor;
        /**
         * Stays null until the first image is added, which the constructor treats the same as an
         * empty list.
         */
        private ArrayList<BaseImage> backgroundImages;
        private BaseImage headerImage;

        @JsonProperty
        public B backgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return self();
        }

        @JsonProperty
        public B textColor(MenuEntityStyle.TextColorEnum textColor) {
            this.textColor = textColor;
            return self();
        }

        /**
         * Adds one image, creating the list on first use; a null argument is appended as a null
         * element.
         */
        public B backgroundImages(@Valid BaseImage backgroundImages) {
            if (this.backgroundImages == null) this.backgroundImages = new ArrayList<BaseImage>();
            this.backgroundImages.add(backgroundImages);
            return self();
        }

        @JsonProperty
        public B backgroundImages(Collection<? extends BaseImage> backgroundImages) {
            // A null collection is rejected, but null elements inside it are copied in.
            if (backgroundImages == null) throw new NullPointerException("backgroundImages cannot be null");
            if (this.backgroundImages == null) this.backgroundImages = new ArrayList<BaseImage>();
            this.backgroundImages.addAll(backgroundImages);
            return self();
        }

        /**
         * Empties the collected images but keeps the list object, so a following build() yields an
         * empty list.
         */
        public B clearBackgroundImages() {
            if (this.backgroundImages != null) this.backgroundImages.clear();
            return self();
        }

        @JsonProperty
        public B headerImage(BaseImage headerImage) {
            this.headerImage = headerImage;
            return self();
        }

        public abstract B self();

        public abstract C build();

        @Override
        public String toString() {
            return "MenuEntityStyle.MenuEntityStyleBuilder(backgroundColor=" + this.backgroundColor
                    + ", textColor=" + this.textColor
                    + ", backgroundImages=" + this.backgroundImages
                    + ", headerImage=" + this.headerImage + ")";
        }
    }

    public static final class MenuEntityStyleBuilderImpl extends MenuEntityStyle.MenuEntityStyleBuilder<MenuEntityStyle, MenuEntityStyle.MenuEntityStyleBuilderImpl> {
        private MenuEntityStyleBuilderImpl() {
        }

        @Override
        public MenuEntityStyle.MenuEntityStyleBuilderImpl self() {
            return this;
        }

        @Override
        public MenuEntityStyle build() {
            return new MenuEntityStyle(this);
        }
    }

    /**
     * Copies every builder field; afterwards the object shares no list with the builder, so
     * further additions to the builder leave the built style unchanged.
     */
    public MenuEntityStyle(MenuEntityStyle.MenuEntityStyleBuilder<?, ?> b) {
        this.backgroundColor = b.backgroundColor;
        this.textColor = b.textColor;
        // The collected images are stored as an unmodifiable list
        switch (b.backgroundImages == null ? 0 : b.backgroundImages.size()) {
            case 0:
                this.backgroundImages = Collections.emptyList();
                break;
            case 1:
                this.backgroundImages = Collections.singletonList(b.backgroundImages.get(0));
                break;
            default:
                this.backgroundImages = Collections.unmodifiableList(new ArrayList<BaseImage>(b.backgroundImages));
        }
        this.headerImage = b.headerImage;
    }

    public MenuEntityStyle clearBackgroundImages() {
        this.backgroundImages.clear();
        return this;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public TextColorEnum getTextColor() {
        return this.textColor;
    }

    public List<BaseImage> getBackgroundImages() {
        return this.backgroundImages;
    }

    public BaseImage getHeaderImage() {
        return this.headerImage;
    }

    @JsonProperty
    public MenuEntityStyle setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    @JsonProperty
    public MenuEntityStyle setTextColor(TextColorEnum textColor) {
        this.textColor = textColor;
        return this;
    }

    @JsonProperty
    public MenuEntityStyle setBackgroundImages(List<BaseImage> backgroundImages) {
        this.backgroundImages = backgroundImages;
        return this;
    }

    @JsonProperty
    public MenuEntityStyle setHeaderImage(BaseImage headerImage) {
        this.headerImage = headerImage;
        return this;
    }

    public boolean canEqual(Object other) {
        return other instanceof MenuEntityStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MenuEntityStyle)) return false;
        MenuEntityStyle other = (MenuEntityStyle) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual refuse equality
        // with a plain MenuEntityStyle, keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        if (!Objects.equals(this.getBackgroundColor(), other.getBackgroundColor())) return false;
        if (!Objects.equals(this.getTextColor(), other.getTextColor())) return false;
        // List equality is element by element, so a singletonList from the builder equals an
        // ArrayList holding the same image set through setBackgroundImages.
        if (!Objects.equals(this.getBackgroundImages(), other.getBackgroundImages())) return false;
        if (!Objects.equals(this.getHeaderImage(), other.getHeaderImage())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 for null; with all four null the
        // result is ((((1*59+43)*59+43)*59+43)*59+43) = 21100921.
        final int prime = 59;
        int result = 1;
        String backgroundColor = this.getBackgroundColor();
        result = result * prime + (backgroundColor == null ? 43 : backgroundColor.hashCode());
        TextColorEnum textColor = this.getTextColor();
        result = result * prime + (textColor == null ? 43 : textColor.hashCode());
        List<BaseImage> backgroundImages = this.getBackgroundImages();
        result = result * prime + (backgroundImages == null ? 43 : backgroundImages.hashCode());
        BaseImage headerImage = this.getHeaderImage();
        result = result * prime + (headerImage == null ? 43 : headerImage.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MenuEntityStyle(backgroundColor=" + this.getBackgroundColor()
                + ", textColor=" + this.getTextColor()
                + ", backgroundImages=" + this.getBackgroundImages()
                + ", headerImage=" + this.getHeaderImage() + ")";
    }
}
