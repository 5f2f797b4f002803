/*
 * Mutable holder of settings that ParcelableSettings copies field by field. The no-arg constructor
 * sets ordinal to 0, the other numbers to -1, the strings to empty and items to a new empty list.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public final class ConfigBuilder {

    public int ordinal;
    public int index;
    public double duration;
    public int width;
    public int height;
    public String title;
    public String description;
    public int count;
    public int startIndex;
    public int endIndex;
    public String url;
    public String thumbnailUrl;
    public String label;
    public List items;

    public ConfigBuilder() {
        this.ordinal = 0;
        this.index = -1;
        this.duration = -1.0;
        this.width = -1;
        this.height = -1;
        this.title = "";

        this.description = "";
        this.count = -1;
        this.startIndex = -1;
        this.endIndex = -1;
        this.url = "";

        this.thumbnailUrl = "";
        this.label = "";
        this.items = new ArrayList();
    }

    /**
     * Leaves every field at Java defaults: 0, 0.0 and null, with no item list.
     */
    public ConfigBuilder(int unused) {
    }
}
