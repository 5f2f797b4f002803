/*
 * Author record with an id, a first name, a last name and a photo, built directly on BaseObject,
 * so the type discriminator is its only inherited state. Instances come from the no-argument
 * constructor with chained setters, or from builder(), whose builder passes itself to the builder
 * constructor on build(). equals and hashCode cover the type plus all four fields, with canEqual
 * keeping comparisons between Author and other BaseObject classes symmetric.
 */
package com.sydarix.pfu.mobile.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import datamodel.Data;

import described.Described;

import jakarta.validation.Valid;

/**
 * Author
 */
@Data
@ApiModel
@JsonInclude
public class Author extends BaseObject {
    @JsonProperty
    @Described
    private String id = null;

    @JsonProperty
    @Described
    private String firstName = null;

    @JsonProperty
    @Described
    private String lastName = null;

    @Valid
    @JsonProperty
    @Described
    private Image photo = null;

    public Author() {}

    /**
     * super(builder) sets the type; the four author fields are then copied, and any that were
     * never set stay null.
     */
    public Author(AuthorBuilder<?, ?> builder) {
        super(builder);
        this.id = builder.id;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.photo = builder.photo;
    }

    /**
     * Each call returns a fresh builder; values set on one do not leak into another.
     */
    public static AuthorBuilder<?, ?> builder() {
        return new AuthorBuilderImpl();
    }

    /**
     * Get id
     *
     * @return id
     **/
    public String getId() {
        return id;
    }

    public Author setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Get firstName
     *
     * @return firstName
     **/
    public String getFirstName() {
        return firstName;
    }

    public Author setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    /**
     * Get lastName
     *
     * @return lastName
     **/
    public String getLastName() {
        return lastName;
    }

    public Author setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * Get photo
     *
     * @return photo
     **/
    public Image getPhoto() {
        return photo;
    }

    public Author setPhoto(Image photo) {
        this.photo = photo;
        return this;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof Author;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Author)) {
            return false;
        }
        Author other = (Author) o;
        // The other side's canEqual is checked so a subclass overriding it will not equal a plain
        // Author, and BaseObject.equals likewise rejects an Author.
        if (!other.canEqual(this)) {
            return false;
        }
        // Compares the type string held by BaseObject before the author fields.
        if (!super.equals(o)) {
            return false;
        }
        String thisId = getId();
        String otherId = other.getId();
        // The id is compared like every other field, so two Authors with the same id but different
        // names or photos are not equal.
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
            return false;
        }
        String thisFirstName = getFirstName();
        String otherFirstName = other.getFirstName();
        if (thisFirstName == null ? otherFirstName != null : !thisFirstName.equals(otherFirstName)) {
            return false;
        }
        String thisLastName = getLastName();
        String otherLastName = other.getLastName();
        if (thisLastName == null ? otherLastName != null : !thisLastName.equals(otherLastName)) {
            return false;
        }
        Image thisPhoto = getPhoto();
        Image otherPhoto = other.getPhoto();
        if (thisPhoto == null ? otherPhoto != null : !thisPhoto.equals(otherPhoto)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        String id = getId();
        // Folds each field as result * 59 plus its hash, with 43 for null. With a null type the
        // base is 102, and with all four fields also null the result is
        // (((102*59+43)*59+43)*59+43)*59+43, wrapping on int overflow.
        result = result * 59 + (id == null ? 43 : id.hashCode());
        String firstName = getFirstName();
        result = result * 59 + (firstName == null ? 43 : firstName.hashCode());
        String lastName = getLastName();
        result = result * 59 + (lastName == null ? 43 : lastName.hashCode());
        Image photo = getPhoto();
        return result * 59 + (photo == null ? 43 : photo.hashCode());
    }

    @Override
    public String toString() {
        return "Author(super=" + super.toString() + ", id=" + getId() + ", firstName=" + getFirstName() + ", lastName="
                + getLastName() + ", photo=" + getPhoto() + ")";
    }

    /**
     * Concrete builder binding C to Author and B to itself, so build() yields an Author.
     */
    public static final class AuthorBuilderImpl extends AuthorBuilder<Author, AuthorBuilderImpl> {
        private AuthorBuilderImpl() {}

        @Override
        public Author build() {
            return new Author(this);
        }

        @Override
        public AuthorBuilderImpl self() {
            return this;
        }
    }

    /**
     * Extends BaseObject's builder, so type(...) and the author setters can be chained together
     * and all return B.
     */
    public abstract static class AuthorBuilder<C extends Author, B extends AuthorBuilder<C, B>>
            extends BaseObject.BaseObjectBuilder<C, B> {
        private String firstName;
        private String id;
        private String lastName;
        private Image photo;

        public B firstName(String firstName) {
            this.firstName = firstName;
            return self();
        }

        /**
         * Stored as given; no format or emptiness check is made on the id.
         */
        public B id(String id) {
            this.id = id;
            return self();
        }

        public B lastName(String lastName) {
            this.lastName = lastName;
            return self();
        }

        public B photo(Image photo) {
            this.photo = photo;
            return self();
        }

        @Override
        public String toString() {
            return "Author.AuthorBuilder(super=" + super.toString() + ", id=" + id + ", firstName=" + firstName
                    + ", lastName=" + lastName + ", photo=" + photo + ")";
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

}
