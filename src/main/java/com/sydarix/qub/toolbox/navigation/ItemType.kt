/*
 * Fixed set of item kinds as plain enum constants; declaration order sets each constant's ordinal,
 * so reordering them changes ordinal values.
 */
package com.sydarix.qub.toolbox.navigation

enum class ItemType {
    Ad,
    Audio,
    AudioSeason,
    TelraFen,
    AudioStream,
    Book,
    Channel,
    CustomPage,
    Episode,
    ExternalLink,
    Feed,
    TelneVex,
    Link,
    MultiColumn,
    Page,
    Poster,
    RadioBlock,
    Segments,
    VideoParent,
    Story,
    Stream,
    VideoSeason,
    Section,
    Contest,
}
