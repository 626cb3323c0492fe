// Stand-in for Minecraft's EntityModel: parts live in subclasses.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {}
