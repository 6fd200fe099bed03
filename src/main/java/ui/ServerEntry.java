/*
 * toString returns only the name, which is what toString-based list adapters display; the config
 * is never shown.
 */
package ui;

/**
 * A server the spinner offers: its name, shown, and its connection config.
 */
public final class ServerEntry {
    public final String name;
    public final String config;

    public ServerEntry(String name, String config) {
        this.name = name;
        this.config = config;
    }

    @Override
    public String toString() {
        return name;
    }
}
