package dev.drarerix.damageIndicator.listeners;

import dev.drarerix.damageIndicator.utils.Config;
import dev.drarerix.damageIndicator.utils.TextDisplaySpawner;
import dev.drarerix.damageIndicator.utils.TextFormatter;
import dev.drarerix.damageIndicator.utils.TextLocation;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.util.BoundingBox;

/**
 * Shows floating text for each damage or heal event on a living entity whose type is not
 * blacklisted.
 */
public class HealthChangeListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        // The blacklist is re-read from config on every event, so a config reload takes effect at
        // once.
        if (Config.getBlacklistedEntities().contains(event.getEntityType())) return;

        if (!(event.getEntity() instanceof LivingEntity livingEntity)) return;

        // This is the damage after all modifiers. Hits that end up at zero or below show no text.
        double damage = event.getFinalDamage();
        if (damage <= 0) return;

        double max = livingEntity.getAttribute(Attribute.MAX_HEALTH).getValue();
        // Health is predicted as it will be once the event applies. It is clamped at 0, so 3
        // health taking 5 damage shows 0.
        double current = Math.max(0, livingEntity.getHealth() - damage);
        Location textLocation = TextLocation.getTextLocation(getTopHitbox(livingEntity));
        Component text = TextFormatter.formatDamage(damage, current, max);
        TextDisplaySpawner.spawn(textLocation, text);
    }

    @EventHandler(ignoreCancelled = true)
    public void onHeal(EntityRegainHealthEvent event) {
        if (Config.getBlacklistedEntities().contains(event.getEntityType())) return;

        if (!(event.getEntity() instanceof LivingEntity livingEntity)) return;

        double heal = event.getAmount();
        if (heal <= 0) return;

        double max = livingEntity.getAttribute(Attribute.MAX_HEALTH).getValue();
        // Clamped at max: 18 of 20 healed by 4 shows a current of 20, while the heal amount itself
        // still shows 4.
        double current = Math.min(max, livingEntity.getHealth() + heal);
        Location textLocation = TextLocation.getTextLocation(getTopHitbox(livingEntity));
        Component text = TextFormatter.formatHeal(heal, current, max);
        TextDisplaySpawner.spawn(textLocation, text);
    }

    /**
     * Uses the top centre of the bounding box, so the text starts above the entity whatever its
     * size.
     */
    private Location getTopHitbox(Entity entity) {
        BoundingBox box = entity.getBoundingBox();

        double topY = box.getMaxY();
        double centerX = box.getCenterX();
        double centerZ = box.getCenterZ();

        return new Location(
                entity.getWorld(),
                centerX,
                topY,
                centerZ
        );
    }
}
