// Paper API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Unlike Bukkit's, holds no cancelled state or regain reason.
 */
public record EntityRegainHealthEvent(Entity getEntity, double getAmount) {

    public EntityType getEntityType() {
        return getEntity.getType();
    }
}
