/*
 * Plain holder for one feed entry, filled either by FeedRepository from JSON or through the
 * four-argument constructor.
 */
package app.sdk.config.feed;

public class FeedItem {

    public static final int CODE_NONE = -1;
    public static final int CODE_ERROR = -99;
    public static final int CODE_OK = 100;
    public static final int CODE_ALT = 101;

    public int id;
    /**
     * Starts at -1; FeedRepository's parser never changes it.
     */
    public int position = -1;
    public String title;
    public String subtitle;
    public String url;

    public FeedItem(int id, String title, String subtitle, String url) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }

    public FeedItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class and then compares only id, so two items with equal ids but
        // different titles count as equal.
        if (o == null || FeedItem.class != o.getClass()) return false;
        FeedItem feed = (FeedItem) o;
        return id == feed.id;
    }

}
