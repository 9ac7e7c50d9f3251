package models;

/**
 * One tune category as the tune server lists it.
 */
public class CategoryItem {
    public final String id;
    public final String name;
    public final String image;

    public CategoryItem(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
