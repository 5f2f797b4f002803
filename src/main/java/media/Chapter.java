package media;

/**
 * One chapter of a media item: its title and its start and end, in seconds. Chapters sort by
 * start.
 */
public final class Chapter implements Comparable<Chapter> {
    public final String title;
    public final long start;
    public final long end;

    public Chapter(String title, long start, long end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }

    @Override
    public int compareTo(Chapter other) {
        return Long.compare(start, other.start);
    }
}
