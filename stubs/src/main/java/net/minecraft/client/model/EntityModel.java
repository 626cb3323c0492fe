// Stand-in for Minecraft's EntityModel: the model of an entity kind (its parts live in the subclasses).
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}
