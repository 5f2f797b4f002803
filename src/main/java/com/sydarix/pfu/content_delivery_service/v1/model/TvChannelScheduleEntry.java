/*
 * Describes one scheduled broadcast slot: start and end instants, series and episode text, two
 * images and a live flag. An instance comes either from the no-argument constructor plus fluent
 * setters or from the self-typed builder. The fluent setters each return this for chaining. The
 * builder stores values until build passes it to the copying constructor. Equality and hashing
 * cover all nine fields in one fixed order, and toString lists them in that same order.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import org.threeten.bp.Instant;

import docs.Described;
import docs.ExposedModel;
import metadata.ModelMetadata;
import schema.SchemaModel;

@JsonInclude
@SchemaModel
@ModelMetadata
@ExposedModel
public class TvChannelScheduleEntry  implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Uses the ThreeTen Backport Instant; like dateStart and webLive it is marked required, but the
   * setters, the builder and the constructors accept null, so the rule holds only when a validator
   * runs.
   */
  @JsonProperty
  @NotNull   @Described
  private @Valid Instant dateEnd;

  @JsonProperty
  @NotNull   @Described
  private @Valid Instant dateStart;

  @JsonProperty
   @Described
   private String episodeDescription;

  @JsonProperty
   @Described
   private String episodeTitle;

  @JsonProperty
   @Described
   private String serieTitle;

  @JsonProperty
   @Described
   @Valid private Image seriesImage;

  @JsonProperty
   @Described
   private String seriesSlug;

  @JsonProperty
   @Described
   @Valid private Image seriesSourceLogo;

  @JsonProperty
  @NotNull   @Described
  private Boolean webLive;

  

  /**
   * Leaves every field null; a caller must set the three required fields before the object passes
   * validation.
   */
  public TvChannelScheduleEntry () {
      super();
  }

  /**
   * Plain field copy without checks. The Instant and Image objects are shared with the builder
   * rather than duplicated, so several entries built from one builder share them.
   */
  public TvChannelScheduleEntry(final TvChannelScheduleEntry.TvChannelScheduleEntryBuilder<?, ?> b) {
    this.webLive = b.webLive;
    this.dateStart = b.dateStart;
    this.dateEnd = b.dateEnd;
    this.serieTitle = b.serieTitle;
    this.episodeTitle = b.episodeTitle;
    this.episodeDescription = b.episodeDescription;
    this.seriesSlug = b.seriesSlug;
    this.seriesImage = b.seriesImage;
    this.seriesSourceLogo = b.seriesSourceLogo;
  }

  /**
   * Returns a fresh builder on each call; the wildcard types let callers chain setters without
   * naming the implementation class.
   */
  public static TvChannelScheduleEntryBuilder< ? , ? > builder() {
    return new TvChannelScheduleEntry.TvChannelScheduleEntryBuilderImpl();
  }

  public Instant getDateEnd() {
    return dateEnd;
  }

  /**
   * Like every setter here it returns this, so calls can be chained, as in new
   * TvChannelScheduleEntry().setDateStart(s).setDateEnd(e).
   */
  @JsonProperty
  public TvChannelScheduleEntry  setDateEnd(Instant dateEnd) {
    this.dateEnd = dateEnd;
    return this;
  }

  public Instant getDateStart() {
    return dateStart;
  }

  @JsonProperty
  public TvChannelScheduleEntry  setDateStart(Instant dateStart) {
    this.dateStart = dateStart;
    return this;
  }

  public String getEpisodeDescription() {
    return episodeDescription;
  }

  @JsonProperty
  public TvChannelScheduleEntry  setEpisodeDescription(String episodeDescription) {
    this.episodeDescription = episodeDescription;
    return this;
  }

  public String getEpisodeTitle() {
    return episodeTitle;
  }

  @JsonProperty
  public TvChannelScheduleEntry  setEpisodeTitle(String episodeTitle) {
    this.episodeTitle = episodeTitle;
    return this;
  }

  public String getSerieTitle() {
    return serieTitle;
  }

  @JsonProperty
  public TvChannelScheduleEntry  setSerieTitle(String serieTitle) {
    this.serieTitle = serieTitle;
    return this;
  }

  public Image getSeriesImage() {
    return seriesImage;
  }

  @JsonProperty
  public TvChannelScheduleEntry  setSeriesImage(Image seriesImage) {
    this.seriesImage = seriesImage;
    return this;
  }

  public String getSeriesSlug() {
    return seriesSlug;
  }

  @JsonProperty
  public TvChannelScheduleEntry  setSeriesSlug(String seriesSlug) {
    this.seriesSlug = seriesSlug;
    return this;
  }

  public Image getSeriesSourceLogo() {
    return seriesSourceLogo;
  }

  @JsonProperty
  public TvChannelScheduleEntry  setSeriesSourceLogo(Image seriesSourceLogo) {
    this.seriesSourceLogo = seriesSourceLogo;
    return this;
  }

  public Boolean getWebLive() {
    return webLive;
  }

  @JsonProperty
  public TvChannelScheduleEntry  setWebLive(Boolean webLive) {
    this.webLive = webLive;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (o == this) return true;
    if (!(o instanceof TvChannelScheduleEntry)) return false;
    TvChannelScheduleEntry that = (TvChannelScheduleEntry) o;
    // The other side's canEqual must accept this object too, so a subclass can override canEqual
    // to refuse equality with a plain entry and keep the relation symmetric.
    if (!that.canEqual(this)) return false;
    // Each field is compared null-safely: two nulls match, a single null does not, and otherwise
    // the field's own equals decides.
    if (this.getWebLive() == null ? that.getWebLive() != null : !this.getWebLive().equals(that.getWebLive())) return false;
    if (this.getDateStart() == null ? that.getDateStart() != null : !this.getDateStart().equals(that.getDateStart())) return false;
    if (this.getDateEnd() == null ? that.getDateEnd() != null : !this.getDateEnd().equals(that.getDateEnd())) return false;
    if (this.getSerieTitle() == null ? that.getSerieTitle() != null : !this.getSerieTitle().equals(that.getSerieTitle())) return false;
    if (this.getEpisodeTitle() == null ? that.getEpisodeTitle() != null : !this.getEpisodeTitle().equals(that.getEpisodeTitle())) return false;
    if (this.getEpisodeDescription() == null ? that.getEpisodeDescription() != null : !this.getEpisodeDescription().equals(that.getEpisodeDescription())) return false;
    if (this.getSeriesSlug() == null ? that.getSeriesSlug() != null : !this.getSeriesSlug().equals(that.getSeriesSlug())) return false;
    if (this.getSeriesImage() == null ? that.getSeriesImage() != null : !this.getSeriesImage().equals(that.getSeriesImage())) return false;
    if (this.getSeriesSourceLogo() == null ? that.getSeriesSourceLogo() != null : !this.getSeriesSourceLogo().equals(that.getSeriesSourceLogo())) return false;
    return true;
  }

  public boolean canEqual(final java.lang.Object other) {
    return other instanceof TvChannelScheduleEntry;
  }

  @Override
  public int hashCode() {
    // Uses the same field order as equals: each step multiplies by 59 and adds the field hash, or
    // 43 for null. An entry with only webLive=true starts at 1*59+1231 = 1290, then applies
    // r*59+43 eight more times for the null fields.
    final int PRIME = 59;
    int result = 1;
    result = result * PRIME + ((this.getWebLive() == null) ? 43 : this.getWebLive().hashCode());
    result = result * PRIME + ((this.getDateStart() == null) ? 43 : this.getDateStart().hashCode());
    result = result * PRIME + ((this.getDateEnd() == null) ? 43 : this.getDateEnd().hashCode());
    result = result * PRIME + ((this.getSerieTitle() == null) ? 43 : this.getSerieTitle().hashCode());
    result = result * PRIME + ((this.getEpisodeTitle() == null) ? 43 : this.getEpisodeTitle().hashCode());
    result = result * PRIME + ((this.getEpisodeDescription() == null) ? 43 : this.getEpisodeDescription().hashCode());
    result = result * PRIME + ((this.getSeriesSlug() == null) ? 43 : this.getSeriesSlug().hashCode());
    result = result * PRIME + ((this.getSeriesImage() == null) ? 43 : this.getSeriesImage().hashCode());
    result = result * PRIME + ((this.getSeriesSourceLogo() == null) ? 43 : this.getSeriesSourceLogo().hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "TvChannelScheduleEntry(webLive=" + this.getWebLive() + ", dateStart=" + this.getDateStart()
        + ", dateEnd=" + this.getDateEnd() + ", serieTitle=" + this.getSerieTitle() + ", episodeTitle="
        + this.getEpisodeTitle() + ", episodeDescription=" + this.getEpisodeDescription() + ", seriesSlug="
        + this.getSeriesSlug() + ", seriesImage=" + this.getSeriesImage() + ", seriesSourceLogo="
        + this.getSeriesSourceLogo() + ")";
  }

  /**
   * Holds pending values for one entry; B is the concrete builder type, so each setter can return
   * self() and chaining keeps the subclass type.
   */
  public static abstract class TvChannelScheduleEntryBuilder<C extends TvChannelScheduleEntry, B extends TvChannelScheduleEntry.TvChannelScheduleEntryBuilder<C, B>> {
    private Instant dateEnd;
    private Instant dateStart;
    private String episodeDescription;
    private String episodeTitle;
    private String serieTitle;
    private Image seriesImage;
    private String seriesSlug;
    private Image seriesSourceLogo;
    private Boolean webLive;

    /**
     * Builder setters store the reference only; a later call overwrites the value, and null is
     * accepted.
     */
    @JsonProperty
    public B dateEnd(Instant dateEnd) {
      this.dateEnd = dateEnd;
      return self();
    }

    @JsonProperty
    public B dateStart(Instant dateStart) {
      this.dateStart = dateStart;
      return self();
    }

    @JsonProperty
    public B episodeDescription(String episodeDescription) {
      this.episodeDescription = episodeDescription;
      return self();
    }

    @JsonProperty
    public B episodeTitle(String episodeTitle) {
      this.episodeTitle = episodeTitle;
      return self();
    }

    @JsonProperty
    public B serieTitle(String serieTitle) {
      this.serieTitle = serieTitle;
      return self();
    }

    @JsonProperty
    public B seriesImage(Image seriesImage) {
      this.seriesImage = seriesImage;
      return self();
    }

    @JsonProperty
    public B seriesSlug(String seriesSlug) {
      this.seriesSlug = seriesSlug;
      return self();
    }

    @JsonProperty
    public B seriesSourceLogo(Image seriesSourceLogo) {
      this.seriesSourceLogo = seriesSourceLogo;
      return self();
    }

    @Override
    public String toString() {
      return "TvChannelScheduleEntry.TvChannelScheduleEntryBuilder(webLive=" + this.webLive + ", dateStart="
          + this.dateStart + ", dateEnd=" + this.dateEnd + ", serieTitle=" + this.serieTitle + ", episodeTitle="
          + this.episodeTitle + ", episodeDescription=" + this.episodeDescription + ", seriesSlug="
          + this.seriesSlug + ", seriesImage=" + this.seriesImage + ", seriesSourceLogo="
          + this.seriesSourceLogo + ")";
    }

    /**
     * Behaves like the other setters even though it sits after toString; build does not check that
     * it was ever called.
     */
    @JsonProperty
    public B webLive(Boolean webLive) {
      this.webLive = webLive;
      return self();
    }

    /**
     * Implemented by the concrete builder to create the entry; build can be called repeatedly, and
     * each call yields a new entry from the current values.
     */
    public abstract C build();

    /**
     * Returns the builder as its concrete type B, and every setter ends with it so chaining stays
     * on that type.
     */
    public abstract B self();
  }

  public static final class TvChannelScheduleEntryBuilderImpl extends TvChannelScheduleEntry.TvChannelScheduleEntryBuilder<TvChannelScheduleEntry, TvChannelScheduleEntryBuilderImpl> {

    /**
     * Private, so outside this class new builders come only from TvChannelScheduleEntry.builder().
     */
    private TvChannelScheduleEntryBuilderImpl() {
    }

    @Override
    public TvChannelScheduleEntry build() {
      // Passes this builder to the copying constructor, which reads its private fields directly.
      return new TvChannelScheduleEntry(this);
    }

    @Override
    public TvChannelScheduleEntryBuilderImpl self() {
      return this;
    }
  }
 
 
}
