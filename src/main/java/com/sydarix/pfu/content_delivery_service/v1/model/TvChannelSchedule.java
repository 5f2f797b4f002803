/*
 * Holds a list of schedule entries as a serializable model that can be made in two ways. One is a
 * mutable bean from the no-argument constructor and setItems. The other is the self-typed builder,
 * whose build call hands the collected items to the builder constructor. The builder path gives an
 * unmodifiable list detached from the builder's own list, while the bean path keeps a live
 * ArrayList. Equality, hashing and the text form depend only on items.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import docs.Described;
import metadata.ModelMetadata;
import schema.SchemaModel;

@JsonInclude
@SchemaModel
@ModelMetadata
public class TvChannelSchedule  implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  @NotNull   @Described
  private @Valid List<TvChannelScheduleEntry > items = new ArrayList<>();

  

  public TvChannelSchedule () {
      super();
  }


  

  /**
   * Clears the list in place. On an instance built with one or more items the list is unmodifiable
   * and clear throws UnsupportedOperationException, and after setItems(null) it throws
   * NullPointerException.
   */
  public TvChannelSchedule clearItems() {
      this . items . clear () ;
      return this ;
  }

  /**
   * Returns the stored list itself, so changes made through it alter this object.
   */
  public List<TvChannelScheduleEntry > getItems() {
    return items;
  }

  @JsonProperty
  public TvChannelSchedule  setItems(List<TvChannelScheduleEntry >  items) {
    this.items = items;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
        
            if (o == this) return true;
            if (!(o instanceof TvChannelSchedule )) return false;
            TvChannelSchedule that =  (TvChannelSchedule ) o;
            // The other object must also accept this one, so a subclass can override canEqual to
            // refuse equality in both directions.
            if(!that.canEqual(this)) return false;
            if(this.getItems() == null ? that.getItems() != null : !this.getItems().equals(that.getItems())) return false;
            return true;
      
       
  }

  public boolean canEqual(final java.lang.Object other) {
      return other instanceof TvChannelSchedule ;
  }

  @Override
  public int hashCode() {
        

            final int PRIME = 59;
            int result = 1;
            
            // A null list adds 43 and an empty list adds its hash of 1, so null items give 1*59+43
            // = 102 while no items give 59+1 = 60.
            result = result * PRIME + ((this.getItems() == null) ? 43 : this.getItems().hashCode());
            return result;
        
     
  }

  @Override
  public String toString() {
    return "TvChannelSchedule(items=" + this.getItems() + ")";
  }

  public  static  abstract class TvChannelScheduleBuilder<C extends TvChannelSchedule, B extends TvChannelSchedule.TvChannelScheduleBuilder<C, B>> {
    private ArrayList<TvChannelScheduleEntry> items;

    public  B clearItems() {
        if (this . items != null ) {
            this . items . clear () ;
        }

        return  self();

    }

    public abstract B self();

    public abstract C build();

    /**
     * Creates the list on first use and appends the entry; a null entry is stored as a null
     * element.
     */
    public  B items(@Valid  TvChannelScheduleEntry items) {
      if (this.items == null) {
        this.items = new ArrayList<TvChannelScheduleEntry>();
      }

      this.items.add(items);
      return self();
    }

    @JsonProperty
    public  B items(Collection<? extends TvChannelScheduleEntry> items) {
      if (items == null) {
          throw new NullPointerException("items cannot be null");
      }
      if (this.items == null) {
        this.items = new ArrayList<TvChannelScheduleEntry>();
      }

      this.items.addAll(items);
      return self();
    }

    @Override
    public String toString() {
      return "TvChannelSchedule.TvChannelScheduleBuilder(items=" + this.items + ")";
    }

  }

  public static final  class TvChannelScheduleBuilderImpl  extends TvChannelSchedule.TvChannelScheduleBuilder<TvChannelSchedule, TvChannelScheduleBuilderImpl> {

    private TvChannelScheduleBuilderImpl() {
    }

    @Override
    public TvChannelScheduleBuilderImpl self() {
      return  this ;
    }

    @Override
    public TvChannelSchedule build() {
      return new  TvChannelSchedule ( this );
    }
  }

  // Copies the builder's items into an unmodifiable list.
  public  TvChannelSchedule  (final TvChannelSchedule .TvChannelScheduleBuilder<?, ?> b) {
    int items$size;	
		// The size picks the container: 0 gives the shared empty list, 1 gives a singleton holding
		// that entry, and more gives a fresh copy, so later builder calls never reach the built
		// object.
		switch ( items$size = b . items == null ? 0 : b . items . size ()) {
			case 0 :
				this . items = java . util . Collections . emptyList () ;
				break ;
			case 1 :
				this . items = java . util . Collections . singletonList ( b . items . get ( 0 )) ;
				break ;
			default :
				this . items = java . util . Collections . unmodifiableList ( new java . util . ArrayList < > ( b . items )) ;
		}

  }

  public static  TvChannelScheduleBuilder< ? , ? > builder() {

    return   new TvChannelSchedule.TvChannelScheduleBuilderImpl () ;
  }
 
 
}
