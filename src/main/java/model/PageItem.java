/*
 * Plain mutable holder with no toString, so list rows set the title text themselves.
 */
package model;

/** One page of the reader: a title and its text. */
public class PageItem {

    public String title;
    public String description;

    public PageItem(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
