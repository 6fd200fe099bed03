/*
 * Serializable so that a service can receive it as the CONFIG extra of its start Intent.
 */
package b1;

import java.io.Serializable;

/**
 * A connection's config: the server's name and config, and the notification's icon.
 */
public class V2rayConfig implements Serializable {
    public int iconResId;
    public String remark;
    public String config;
}
