// Paper API stand-in.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.entity.Entity;
import org.bukkit.entity.TextDisplay;

public class World {

    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    /**
     * Always builds a TextDisplay, so other classes fail the cast; Bukkit spawns the class asked
     * for.
     */
    public <T extends Entity> T spawn(Location location, Class<T> clazz, Consumer<? super T> function) {
        T entity = clazz.cast(new TextDisplay(location));
        function.accept(entity);
        add(entity);
        return entity;
    }

    public void add(Entity entity) {
        entities.put(entity.getEntityId(), entity);
        System.out.println("spawned " + entity);
    }

    public void remove(Entity entity) {
        entities.remove(entity.getEntityId());
        System.out.println("removed " + entity);
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public <T extends Entity> List<T> getEntitiesByClass(Class<T> clazz) {
        return entities.values().stream().filter(clazz::isInstance).map(clazz::cast).toList();
    }
}
