// Paper API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Unlike Bukkit's, holds no cancelled state.
 */
public record EntityDamageEvent(Entity getEntity, double getFinalDamage) {

    public EntityType getEntityType() {
        return getEntity.getType();
    }
}
