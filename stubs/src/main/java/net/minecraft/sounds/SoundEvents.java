// Stand-in for Minecraft's SoundEvents: the sounds Recipe Hunt names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /** VILLAGER_WORK_LIBRARIAN */
    public static final SoundEvent f_12571_ = new SoundEvent(new ResourceLocation("entity.villager.work_librarian"));
}
