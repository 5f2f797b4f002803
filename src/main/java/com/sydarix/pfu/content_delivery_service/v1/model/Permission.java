package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import j10.a_2;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import na.c_2;

import vv.b_2;

@JsonInclude 
@a_2
@c_2
@vv.a_2
public class Permission implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @NotNull
    @b_2
    
    private List<String> groups;
    
    {
        groups = new ArrayList<>();
    }



    @JsonProperty
    @b_2
    private String id;


    @JsonProperty
    @b_2
    private Boolean teaserMode;


    public Permission() {
        // empty
    }

    
    @lombok.Generated
    public static abstract class PermissionBuilder<C extends Permission, B extends PermissionBuilder<C, B>> {
        
        private ArrayList<String> groups;
        
        private String id;
        
        private Boolean teaserMode;
        
        public B clearGroups() {
            if (this.groups != null)
                this.groups.clear();
            return self();
        }
        
        @JsonProperty
        
        public B groups(final Collection<? extends String> groups) {
            if (groups == null) {
                throw new NullPointerException("groups cannot be null");
            }
            if (this.groups == null)
                this.groups = new ArrayList<String>();
            this.groups.addAll(groups);
            return self();
        }
        
        public B groups(final String groups) {
            if (this.groups == null)
                this.groups = new ArrayList<String>();
            this.groups.add(groups);
            return self();
        }
        
        @JsonProperty
        
        public B id(final String id) {
            this.id = id;
            return self();
        }
        
        @JsonProperty
        
        public B teaserMode(final Boolean teaserMode) {
            this.teaserMode = teaserMode;
            return self();
        }
        
        @SuppressWarnings(value = {"all"})
        public abstract C build();
        
        @SuppressWarnings(value = {"all"})
        public abstract B self();
        
        @Override
        public String toString() {
            return "Permission.PermissionBuilder(groups=" + this.groups + ", id=" + this.id + ", teaserMode=" + this.teaserMode + ")";
        }
    }

    @lombok.Generated
    public static final class PermissionBuilderImpl extends PermissionBuilder<Permission, PermissionBuilderImpl> {
        
        private PermissionBuilderImpl() {
        }
        
        @SuppressWarnings(value = {"all"})
        @Override
        public PermissionBuilderImpl self() {
            return this;
        }
        
        @SuppressWarnings(value = {"all"})
        @Override
        public Permission build() {
            return new Permission(this);
        }
    }

    @SuppressWarnings(value = {"all"})
    public Permission(final PermissionBuilder<?, ?> b) {
        if (b.groups == null) {
            this.groups = java.util.Collections.emptyList();
        } else {
            switch (b.groups.size()){
                case 0:
                    this.groups = java.util.Collections.emptyList();
                    break;
                case 1:
                    this.groups = java.util.Collections.<String>singletonList(b.groups.get(0));
                    break;
                default:
                    this.groups = java.util.Collections.<String>unmodifiableList(new ArrayList<String>(b.groups));
                    break;
            }
        }
        this.id = b.id;
        this.teaserMode = b.teaserMode;
    }

    
    @lombok.Generated
    public static PermissionBuilder<?, ?> builder() {
        return new PermissionBuilderImpl();
    }

    public Permission clearGroups() {
        this.groups.clear();
        return this;
    }

    
    @lombok.Generated
    public List<String> getGroups() {
        return this.groups;
    }
    
    @lombok.Generated
    public String getId() {
        return this.id;
    }
    
    @lombok.Generated
    public Boolean getTeaserMode() {
        return this.teaserMode;
    }
    
    @lombok.Generated
    @JsonProperty
    public Permission setGroups(final List<String> groups) {
        this.groups = groups;
        return this;
    }
    
    @lombok.Generated
    @JsonProperty
    public Permission setId(final String id) {
        this.id = id;
        return this;
    }
    
    @lombok.Generated
    @JsonProperty
    public Permission setTeaserMode(final Boolean teaserMode) {
        this.teaserMode = teaserMode;
        return this;
    }
    
    @Override
    @lombok.Generated
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof Permission))
            return false;
        final Permission other = (Permission) o;
        if (!other.canEqual((java.lang.Object) this))
            return false;
        final java.lang.Object this$teaserMode = this.getTeaserMode();
        final java.lang.Object other$teaserMode = other.getTeaserMode();
        if (this$teaserMode == null ? other$teaserMode != null : !this$teaserMode.equals(other$teaserMode))
            return false;
        final java.lang.Object this$groups = this.getGroups();
        final java.lang.Object other$groups = other.getGroups();
        if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups))
            return false;
        final java.lang.Object this$id = this.getId();
        final java.lang.Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id))
            return false;
        return true;
    }
    
    @lombok.Generated
    public boolean canEqual(final Object other) {
        return other instanceof Permission;
    }
    
    @Override
    @lombok.Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $teaserMode = this.getTeaserMode();
        result = result * PRIME + ($teaserMode == null ? 43 : $teaserMode.hashCode());
        final java.lang.Object $groups = this.getGroups();
        result = result * PRIME + ($groups == null ? 43 : $groups.hashCode());
        final java.lang.Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        return result;
    }
    
    @Override
    @lombok.Generated
    public String toString() {
        return "Permission(groups=" + this.getGroups() + ", id=" + this.getId() + ", teaserMode=" + this.getTeaserMode() + ")";
    }
}
