// Paper API stand-in.
package org.bukkit.entity;

public interface Display {

    enum Billboard {
        CENTER, VERTICAL
    }
}
