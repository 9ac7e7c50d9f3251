package models;

/**
 * One tune of a category as the tune server lists it. Only playing changes after parsing.
 */
public class CallerTune {
    public final String id;
    public final String name;
    public final String url;
    public boolean playing;

    public CallerTune(String id, String name, String url, boolean playing) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.playing = playing;
    }
}
