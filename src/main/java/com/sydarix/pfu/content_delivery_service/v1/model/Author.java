/*
 * Holds an author record of an id, first and last names and two Image fields, for JSON exchange
 * and bean validation. It is filled either by chained setters after the no-arg constructor or
 * through a builder. The builder's build() hands itself to the constructor, which copies each
 * value across. Equality, hashing and toString all cover the five fields in the same order.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import datamodel.Data;

import description.Described;

@JsonInclude
@ApiModel
@Data
public class Author implements Serializable {
    private static final long serialVersionUID = 1L;

    @Described
    @JsonProperty
    private String id;

    @NotNull
    @Described
    @JsonProperty
    private String firstName;

    @NotNull
    @Described
    @JsonProperty
    private String lastName;

    @Valid
    @Described
    @JsonProperty
    private Image photo;

    @Valid
    @Described
    @JsonProperty
    private Image columnistPhoto;

    public Author() {}

    /**
     * Copies each builder field by reference. Unset builder fields are null, so a bare
     * builder().build() yields an Author with all five fields null.
     */
    public Author(AuthorBuilder<?, ?> builder) {
        id = builder.id;
        firstName = builder.firstName;
        lastName = builder.lastName;
        photo = builder.photo;
        columnistPhoto = builder.columnistPhoto;
    }

    public static AuthorBuilder<?, ?> builder() {
        return new AuthorBuilderImpl();
    }

    /**
     * equals calls this on the other object, so a subclass that narrows it keeps comparisons
     * symmetric.
     */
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
        if (!other.canEqual(this)) {
            return false;
        }
        // Fields are compared in the order id, first name, last name, photo, columnist photo, and
        // the first mismatch returns false. Two nulls count as equal.
        String id = getId();
        String otherId = other.getId();
        if (id == null ? otherId != null : !id.equals(otherId)) {
            return false;
        }
        String firstName = getFirstName();
        String otherFirstName = other.getFirstName();
        if (firstName == null ? otherFirstName != null : !firstName.equals(otherFirstName)) {
            return false;
        }
        String lastName = getLastName();
        String otherLastName = other.getLastName();
        if (lastName == null ? otherLastName != null : !lastName.equals(otherLastName)) {
            return false;
        }
        Image photo = getPhoto();
        Image otherPhoto = other.getPhoto();
        // Image.equals decides whether the photos match, so this result follows however Image
        // defines equality.
        if (photo == null ? otherPhoto != null : !photo.equals(otherPhoto)) {
            return false;
        }
        Image columnistPhoto = getColumnistPhoto();
        Image otherColumnistPhoto = other.getColumnistPhoto();
        return columnistPhoto == null ? otherColumnistPhoto == null : columnistPhoto.equals(otherColumnistPhoto);
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 59 and adds its hash, or 43 for null,
        // wrapping on int overflow. With all five fields null the steps are 102, 6061, 357642,
        // 21100921 and finally 1244954382.
        int result = 1;
        String id = getId();
        result = result * 59 + (id == null ? 43 : id.hashCode());
        String firstName = getFirstName();
        result = result * 59 + (firstName == null ? 43 : firstName.hashCode());
        String lastName = getLastName();
        result = result * 59 + (lastName == null ? 43 : lastName.hashCode());
        Image photo = getPhoto();
        result = result * 59 + (photo == null ? 43 : photo.hashCode());
        Image columnistPhoto = getColumnistPhoto();
        return result * 59 + (columnistPhoto == null ? 43 : columnistPhoto.hashCode());
    }

    @Override
    public String toString() {
        return "Author(id=" + getId() + ", firstName=" + getFirstName() + ", lastName=" + getLastName() + ", photo="
                + getPhoto() + ", columnistPhoto=" + getColumnistPhoto() + ")";
    }

    public Image getColumnistPhoto() {
        return columnistPhoto;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public Image getPhoto() {
        return photo;
    }

    /**
     * Setters store the given reference unchanged, including null, and return this for chaining.
     */
    @JsonProperty
    public Author setColumnistPhoto(Image columnistPhoto) {
        this.columnistPhoto = columnistPhoto;
        return this;
    }

    @JsonProperty
    public Author setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    @JsonProperty
    public Author setId(String id) {
        this.id = id;
        return this;
    }

    @JsonProperty
    public Author setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    @JsonProperty
    public Author setPhoto(Image photo) {
        this.photo = photo;
        return this;
    }

    /**
     * The self-typed parameters let a subclass builder reuse these setters and still get its own
     * type B back from self().
     */
    public abstract static class AuthorBuilder<C extends Author, B extends AuthorBuilder<C, B>> {
        private Image columnistPhoto;
        private String firstName;
        private String id;
        private String lastName;
        private Image photo;

        @JsonProperty
        public B columnistPhoto(Image columnistPhoto) {
            this.columnistPhoto = columnistPhoto;
            return self();
        }

        @JsonProperty
        public B firstName(String firstName) {
            this.firstName = firstName;
            return self();
        }

        @JsonProperty
        public B id(String id) {
            this.id = id;
            return self();
        }

        @JsonProperty
        public B lastName(String lastName) {
            this.lastName = lastName;
            return self();
        }

        @JsonProperty
        public B photo(Image photo) {
            this.photo = photo;
            return self();
        }

        @Override
        public String toString() {
            // Concatenates the raw builder fields directly, so any unset field prints as null.
            return "Author.AuthorBuilder(id=" + id + ", firstName=" + firstName + ", lastName=" + lastName + ", photo="
                    + photo + ", columnistPhoto=" + columnistPhoto + ")";
        }

        public abstract C build();

        public abstract B self();
    }

    public static final class AuthorBuilderImpl extends AuthorBuilder<Author, AuthorBuilderImpl> {
        /**
         * Private, so instances are made only through Author.builder().
         */
        private AuthorBuilderImpl() {}

        @Override
        public Author build() {
            // The builder keeps its values after build, so calling build again gives another
            // Author with the same field references.
            return new Author(this);
        }

        @Override
        public AuthorBuilderImpl self() {
            return this;
        }
    }
}
